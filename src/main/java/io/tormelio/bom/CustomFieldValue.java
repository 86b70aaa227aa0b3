/*
 * One field's value bound to its definition, held as a list of per-language entries that starts
 * empty.
 */
package io.tormelio.bom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CustomFieldValue extends AbstractBom {

    @Nonnull
    public CustomFieldDefinition definition;

    @Nonnull
    public List<CustomFieldValueTextItem> valueByLanguage = new ArrayList<>();

}
