package io.tormelio.bom.products;

/**
 * The mode that dictates the pricing model of a situation where more than one unit is booked for the same date
 * and same offer.
 */
public enum RentalPricingMode {
    /**
     * The price of the first unit is used for all.
     */
    USE_PRICE_OF_FIRST_UNIT_FOR_ALL,

    /**
     * The price of each unit is calculated individually.
     */
    CALCULATE_EACH_UNIT

}
