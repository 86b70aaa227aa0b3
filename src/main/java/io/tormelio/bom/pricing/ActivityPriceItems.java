package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Pickup and dropoff can be priced per category unit and per booking in separate lists. All five
 * lists start empty, so an unused one stays an empty list, not null.
 */
public class ActivityPriceItems extends ProductPriceItems {

    /**
     * How much per pricing category unit (e.g., per adult, per child, etc.).
     */
    @Nonnull
    public List<ActivityPricesByCategory> pricePerCategoryUnit = new ArrayList<>();

    /**
     * How much is charged per pickup, by each pricing category unit (e.g., adult, child, etc.).
     */
    @Nonnull
    public List<ActivityPricesByCategory> pickupPricePerCategoryUnit = new ArrayList<>();

    /**
     * How much is charged per dropoff, by each pricing category unit (e.g., adult, child, etc.).
     */
    @Nonnull
    public List<ActivityPricesByCategory> dropoffPricePerCategoryUnit = new ArrayList<>();

    /**
     * How much is charged per booking for pickup.
     */
    @Nonnull
    public List<ItemPrice> pickupPricePerBooking = new ArrayList<>();

    /**
     * How much is charged per booking for dropoff.
     */
    @Nonnull
    public List<ItemPrice> dropoffPricePerBooking = new ArrayList<>();
}
