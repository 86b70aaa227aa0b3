/*
 * Base localized text for products, adding the owning product id, a short excerpt and description,
 * and a keyword list.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.TextItem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public abstract class ProductTextItem extends TextItem {

    /**
     * Primitive long, so an unset id reads as 0.
     */
    public long productId;

    @Nullable
    @Size(min = 0, max = 255)
    public String excerpt;

    @Nullable
    @Size(min = 0, max = 255)
    public String description;

    /**
     * Initialized empty, so keywords can be added without a null check.
     */
    @Nonnull
    public List<String> keywords = new ArrayList<>();

}
