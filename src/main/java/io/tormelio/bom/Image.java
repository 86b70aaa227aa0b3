/*
 * Image with a required URL, per-language title and description entries, and a list of derived
 * images; both lists start empty.
 */
package io.tormelio.bom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class Image extends AbstractBom {

    @Nonnull
    public List<ImageTextItem> textItems = new ArrayList<>();

    @Nonnull
    @Size(min = 1, max = 255)
    public String url;

    @Nonnull
    public List<DerivedImage> derivedImages = new ArrayList<>();

}
