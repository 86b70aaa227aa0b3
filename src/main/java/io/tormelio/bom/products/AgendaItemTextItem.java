/*
 * Localized text for one agenda item, linked back to it by agendaItemId.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.TextItem;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class AgendaItemTextItem extends TextItem {

    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    public long agendaItemId;

    @Nullable
    @Size(min = 0, max = 255)
    public String description;

    @Nullable
    @Size(min = 0, max = 255)
    public String excerpt;

}
