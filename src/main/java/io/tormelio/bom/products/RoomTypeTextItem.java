/*
 * Localized text for a RoomType, linked back to it by roomTypeId.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.TextItem;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class RoomTypeTextItem extends TextItem {

    public long roomTypeId;

    /**
     * Excerpt and description are both optional, each at most 255 characters.
     */
    @Nullable
    @Size(max = 255, min = 0)
    public String excerpt;

    @Nullable
    @Size(max = 255, min = 0)
    public String description;

}
