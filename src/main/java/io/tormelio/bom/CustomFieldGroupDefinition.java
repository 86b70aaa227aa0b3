/*
 * Named group of custom field definitions with per-language labels; both lists start empty, so
 * callers can add without null checks.
 */
package io.tormelio.bom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CustomFieldGroupDefinition extends AbstractBom {

    @Nonnull
    public String code;

    @Nonnull
    public List<CustomFieldGroupDefinitionTextItem> textItems = new ArrayList<>();

    @Nonnull
    public List<CustomFieldDefinition> fieldDefinitions = new ArrayList<>();

}
