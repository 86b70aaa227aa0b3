package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class VehicleRentalPriceItems extends ProductPriceItems {

    /**
     * How much per booking for each vehicle type.
     */
    @Nonnull
    public List<VehiclePricesByType> pricePerVehicleType = new ArrayList<>();

    public List<VehicleDeliveryPrices> deliveryPrices = new ArrayList<>();
}
