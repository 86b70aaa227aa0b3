package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Duration;
import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.time.LocalTime;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One booking slot. Each slot carries its own duration, so it can differ from Activity.duration.
 */
public class ActivityStartTime extends AbstractBom {

    /**
     * Time of the booking slot.
     */
    @Nonnull
    @CsvPrimitive
    public LocalTime time;

    /**
     * If pickup is set up, this field indicates when will the pickup for this booking slot happen.
     */
    @Nullable
    @CsvPrimitive
    public LocalTime pickupTime;

    /**
     * How long the activity is scheduled for this booking slot to last.
     */
    @Nonnull
    public Duration duration;
}
