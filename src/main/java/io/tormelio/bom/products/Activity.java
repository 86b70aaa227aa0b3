package io.tormelio.bom.products;

import io.tormelio.bom.Duration;
import io.tormelio.bom.annotations.AggregateRoot;
import io.tormelio.bom.dao.annotations.elasticsearch.PersistTypeInformation;
import io.tormelio.bom.pricing.ActivityPriceItems;
import io.tormelio.bom.pricing.ProductPriceItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Min;

/**
 * Activity product. Like the other product types, it keeps its own typed text items and price
 * items.
 */
@AggregateRoot
@PersistTypeInformation
public class Activity extends Product {

    @Nonnull
    public List<ActivityTextItem> textItems = new ArrayList<>();


    /**
     * An ISO-8601 representation of an interval that indicates how many days, hours or minutes before the start time the cutoff is.
     * For example, cutoff of 2 hours means that reservation can be made up to 2 hours before the start time of a selected availability time slot.
     * <p>
     * Format: {@code P(nD)T(nH)(nM)}.
     * <p>
     * Examples:
     * <ul>
     * <li> 0 days, 2 hours, 14 mins = PT2H14M</li>
     * <li> 3 days, 2 hours, 14 mins = P3DT2H14M</li>
     * <li> 3 days = P3D</li>
     * <li> 2 hours = PT2H</li>
     * </ul>
     */
    @Nonnull
    public Duration bookingCutoff;


    /**
     * An ISO-8601 representation of an interval that represents the total time the activity takes.
     */
    @Nonnull
    public Duration duration;

    /**
     * Flexible start times.
     */
    public boolean flexibleStartTimes;

    /**
     * Starts empty. Options are plain strings, so nothing here parses or checks them as times.
     */
    @Nonnull
    public List<String> flexibleStartTimeOptions = new ArrayList<>();

    @Nullable
    @Min(0)
    public Integer minAge;

    @Nonnull
    public DifficultyLevel physicalDifficultyLevel;

    /**
     * Pickup fields
     */
    public boolean offersPickupService;
    /**
     * Nullable, unlike the offersPickupService flag, which is primitive and defaults to false.
     */
    @Nullable
    public PickupPricingType pickupPricingType;
    public boolean customPickupAllowed;
    /**
     * Starts empty, so an activity without pickup needs no extra setup.
     */
    @Nonnull
    public List<LocationGroup> pickupLocationGroups = new ArrayList<>();

    /**
     * Dropoff fields
     */
    public boolean offersDropoffService;
    @Nullable
    public PickupPricingType dropoffPricingType;
    public boolean customDropoffAllowed;
    /**
     * Starts empty, so an activity without dropoff needs no extra setup.
     */
    @Nonnull
    public List<LocationGroup> dropoffLocationGroups = new ArrayList<>();

    /**
     * The pricing flags are primitives, so each defaults to false and can never be null.
     */
    public boolean startTimeBasedPricing;

    public boolean startTimeBasedPickupDropoffPricing;

    public boolean ticketPerPerson;

    /**
     * Starts empty. An activity may be built with no pricing categories.
     */
    @Nonnull
    public List<PricingCategory> pricingCategories = new ArrayList<>();

    /**
     * Offered activity booking slots.
     */
    @Nonnull
    public List<ActivityStartTime> startTimes = new ArrayList<>();

    /**
     * Agenda to be displayed in the content page of this product.
     */
    @Nonnull
    public List<AgendaItem> agendaItems = new ArrayList<>();

    /**
     * Data needed to be able to calculate travel time from pickup location to activity start location.
     */
    @Nullable
    public TravelDirections travelDirections;

    @Nullable
    public ActivityPriceItems priceItems;


    /**
     * Returns the nullable priceItems field directly, so callers must handle null.
     */
    @Override
    public ProductPriceItems getProductPriceItems() {
        return priceItems;
    }
}
