package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Image;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

public class RoomType extends AbstractBom {

    @Nonnull
    public List<RoomTypeTextItem> textItems = new ArrayList<>();

    /**
     * The code must be 1 to 10 characters; an empty code is rejected.
     */
    @Nonnull
    @Size(min = 1, max = 10)
    public String code;

    /**
     * Maximum number of occupants that can stay in the room.
     */
    @Min(1)
    public int capacity;

    @Min(0)
    public int singleBedCount = 0;

    @Min(0)
    public int doubleBedCount = 0;

    @Min(0)
    public int sofaBedCount = 0;

    /**
     * A fourth field to mention more bed options - eg. queen or king sized beds.
     * Fill with amount of each bed you provide per room.
     */
    @Min(0)
    public int largeDoubleBedCount;

    @Min(0)
    public int extraLargeDoubleBedCount;

    /**
     * Number of bunk beds per room.
     */
    @Min(0)
    public int bunkBedCount;

    /**
     * Number of futon mats per room.
     */
    @Min(0)
    public int futonMatCount;

    /**
     * Primitive flags, so each defaults to false.
     */
    public boolean shared;

    public boolean internalUseOnly;

    /**
     * Starts empty, so it can be filled before defaultRateId is set.
     */
    @Nonnull
    public List<RoomRate> rates = new ArrayList<>();

    /**
     * Boxed but required, with no initializer, so it is null until assigned.
     */
    @Nonnull
    public Long defaultRateId;

    @Nonnull
    public List<Extra> extras = new ArrayList<>();

    @Nonnull
    public List<Image> images = new ArrayList<>();

}
