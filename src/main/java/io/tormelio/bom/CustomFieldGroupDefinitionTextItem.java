/*
 * Localized label and optional description for a field group, tied to it by a primitive id that
 * defaults to 0.
 */
package io.tormelio.bom;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class CustomFieldGroupDefinitionTextItem extends TextItem {

    public long customFieldGroupDefinitionId;

    @Nullable
    @Size(max = 255, min = 0)
    public String description;

}
