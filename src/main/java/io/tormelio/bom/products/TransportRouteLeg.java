package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.DistanceUnit;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Min;

public class TransportRouteLeg extends AbstractBom {

    /**
     * Both end stations are required but have no default.
     */
    @Nonnull
    public TransportRouteStation from;

    @Nonnull
    public TransportRouteStation to;

    /**
     * May be null. When set, it must be zero or more; distanceUnit is kept apart and is nullable
     * too.
     */
    @Nullable
    @Min(0)
    public Integer distance;

    @Nullable
    public DistanceUnit distanceUnit;

    /**
     * This means that there is no set of specific times that one can travel through the leg.
     */
    public boolean flexibleSchedule;

    /**
     * Starts empty, so a leg may have no scheduled departures.
     */
    @Nonnull
    public List<TransportRouteScheduledDeparture> scheduledDepartures = new ArrayList<>();


}
