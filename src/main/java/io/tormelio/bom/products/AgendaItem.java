/*
 * One agenda entry for a product content page, with localized text items, an optional address, an
 * image gallery and an optional key image.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Address;
import io.tormelio.bom.Image;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AgendaItem extends AbstractBom {

    @Nonnull
    public List<AgendaItemTextItem> textItems = new ArrayList<>();

    @Nullable
    public Address location;

    @Nonnull
    public List<Image> images = new ArrayList<>();

    /**
     * Nullable, and nothing in this class ties keyImage to an entry of images.
     */
    @Nullable
    public Image keyImage;

}
