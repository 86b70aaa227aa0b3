/*
 * One fixed departure on a transport leg, with departure and arrival times and a peak flag.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.time.LocalTime;

import javax.annotation.Nonnull;

public class TransportRouteScheduledDeparture extends AbstractBom {

    /**
     * Both times are date-less LocalTime values exported as CSV primitives.
     */
    @Nonnull
    @CsvPrimitive
    public LocalTime departureTime;

    @Nonnull
    @CsvPrimitive
    public LocalTime arrivalTime;

    public boolean peak;

}
