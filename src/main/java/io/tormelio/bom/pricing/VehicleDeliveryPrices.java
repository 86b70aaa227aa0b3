/*
 * Prices delivering a rental vehicle between a pickup station and a dropoff station.
 */
package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class VehicleDeliveryPrices {

    @Nonnull
    public Long pickupStationId;

    @Nonnull
    public Long dropoffStationId;

    @Nonnull
    public List<ItemPrice> prices = new ArrayList<>();
}
