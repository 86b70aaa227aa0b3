package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Min;

/**
 * One room rate. Occupancy and stay limits are nullable, and the booleans default to false.
 */
public class RoomRate extends AbstractBom {

    @Nonnull
    public List<RoomRateTextItem> textItems = new ArrayList<>();

    /**
     * Maximum number of occupants that the room rate can offer.
     * null means that any amount of occupants can be booked.
     */
    @Nullable
    public Integer maxOccupants = null;

    /**
     * Flag field that informs whether there are stay restrictions on it.
     */
    public boolean stayRestrictions = false;

    /**
     * Each night limit may be null. When set, it must be at least 1, so zero is rejected.
     */
    @Min(1)
    @Nullable
    public Integer minNightsStay;
    @Min(1)
    @Nullable
    public Integer maxNightsStay;

    /**
     * A boxed Boolean, so it has three states: null, true and false.
     */
    @Nullable
    public Boolean stayRestrictionsAllWeekdays;

    /**
     * List of weekdays that the stay restrictions refer to.
     * 1 is Monday and 7 is Sunday.
     */
    @Nullable
    public List<Integer> stayRestrictionsWeekdays;

    /**
     * A boxed Boolean, so it has three states: null, true and false.
     */
    @Nullable
    public Boolean stayRestrictionsAllMonths;

    /**
     * List of month numbers that the stay restrictions refer to.
     * 1 is January and 12 is December.
     */
    @Nullable
    public List<Integer> stayRestrictionsMonths;

    /**
     * Nullable. Product.cancellationPolicy is the required default policy.
     */
    @Nullable
    public CancellationPolicy cancellationPolicy;
}
