package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

/**
 * One vehicle type per entry. title must not be empty, and prices may hold several currencies.
 */
public class VehiclePricesByType {

    @Nonnull
    @Size(max = 255, min = 1)
    public String title;

    /**
     * The ID of the vehicle type as specified in the product.
     */
    @Nonnull
    public Long vehicleTypeId;

    @Nonnull
    public List<ItemPrice> prices = new ArrayList<>();
}
