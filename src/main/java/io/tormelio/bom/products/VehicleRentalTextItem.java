package io.tormelio.bom.products;

/**
 * Text item of a rental, tied to its parent VehicleRental by vehicleRentalId.
 */
public class VehicleRentalTextItem extends ProductTextItem {

    /**
     * Parent vehicle rental product ID
     */
    public long vehicleRentalId;
}
