/*
 * Whether a pickup or dropoff is charged once per booking or per person.
 */
package io.tormelio.bom.products;

public enum PickupPricingType {
    PER_BOOKING, PER_PERSON
}
