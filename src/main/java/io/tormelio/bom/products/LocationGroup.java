/*
 * A titled group of locations that activities and transport stations use to offer pickup or
 * dropoff points.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class LocationGroup extends AbstractBom {

    @Nonnull
    @Size(min = 1, max = 255)
    public String title;

    /**
     * Starts empty; each entry is a full Location.
     */
    @Nonnull
    public List<Location> locations = new ArrayList<>();

}
