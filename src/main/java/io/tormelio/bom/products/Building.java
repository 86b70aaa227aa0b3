/*
 * A named building together with the numbers of its existing floors.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;

import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class Building extends AbstractBom {

    /**
     * Required title of 1 to 255 characters.
     */
    @Nonnull
    @Size(min = 1, max = 255)
    public String title;

    /**
     * List of numbers of existing floors.
     */
    public List<Integer> floorNumbers;

}
