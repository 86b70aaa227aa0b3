/*
 * Localized text for an Extra, linked back to it by extraId.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.TextItem;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class ExtraTextItem extends TextItem {

    public long extraId;

    /**
     * Excerpt and description are both optional, each capped at 255 characters.
     */
    @Nullable
    @Size(min = 0, max = 255)
    public String excerpt;

    @Nullable
    @Size(min = 0, max = 255)
    public String description;

}
