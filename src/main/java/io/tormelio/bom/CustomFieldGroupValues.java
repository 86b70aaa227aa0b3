/*
 * Pairs a group definition with the values filled in for its fields; the value list starts empty.
 */
package io.tormelio.bom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CustomFieldGroupValues extends AbstractBom {

    @Nonnull
    public CustomFieldGroupDefinition groupDefinition;

    @Nonnull
    public List<CustomFieldValue> fieldValues = new ArrayList<>();

}
