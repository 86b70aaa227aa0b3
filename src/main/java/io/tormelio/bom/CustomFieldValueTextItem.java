/*
 * A value in one language; the language is required and the value may be null.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CustomFieldValueTextItem {

    @Nonnull
    public String language;

    @Nullable
    public String value;

}
