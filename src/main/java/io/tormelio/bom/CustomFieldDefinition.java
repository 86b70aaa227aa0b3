/*
 * One custom field: a code, per-language labels, a value type, an optional default, a required
 * flag and a list of option strings.
 */
package io.tormelio.bom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CustomFieldDefinition extends AbstractBom {

    @Nonnull
    public String code;

    /**
     * Both lists start empty rather than null, matching the non-null marker.
     */
    @Nonnull
    public List<CustomFieldDefinitionTextItem> textItems = new ArrayList<>();

    @Nonnull
    public CustomFieldType type;

    @Nullable
    public String defaultValue;

    public boolean required;

    @Nonnull
    public List<String> options = new ArrayList<>();

}
