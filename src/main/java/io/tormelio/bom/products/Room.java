/*
 * A single titled room of a given RoomType on a numbered floor.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class Room extends AbstractBom {

    @Nonnull
    @Size(min = 1, max = 255)
    public String title;

    @Nonnull
    public RoomType roomType;

    /**
     * Primitive int, so an unset floor reads as 0.
     */
    public int floorNumber;

}
