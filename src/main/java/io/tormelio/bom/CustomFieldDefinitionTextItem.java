/*
 * Localized label and optional description for a custom field definition, linked back by its id.
 */
package io.tormelio.bom;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class CustomFieldDefinitionTextItem extends TextItem {

    /**
     * Primitive, so an unset link reads as 0 rather than null.
     */
    public long customFieldDefinitionId;

    @Nullable
    @Size(max = 255, min = 0)
    public String description;

}
