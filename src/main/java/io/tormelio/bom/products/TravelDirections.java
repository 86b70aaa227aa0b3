/*
 * Origin, destination and intermediate waypoints as geo points, which an activity uses to
 * calculate travel time from pickup to its start location.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class TravelDirections extends AbstractBom {

    @Nonnull
    public GeoPoint origin;

    @Nonnull
    public GeoPoint destination;

    /**
     * Starts as an empty list.
     */
    @Nonnull
    public List<GeoPoint> waypoints = new ArrayList<>();

}
