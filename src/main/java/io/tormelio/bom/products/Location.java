/*
 * A titled address; LocationGroup collects these as pickup or dropoff choices.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Address;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class Location extends AbstractBom {

    @Nonnull
    @Size(min = 1, max = 255)
    public String title;

    @Nonnull
    public Address address;
}
