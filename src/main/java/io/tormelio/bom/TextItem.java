/*
 * Abstract base for localized text: a required language string and a title of 1 to 255 characters.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public abstract class TextItem extends AbstractBom {

    @Nonnull
    public String language;

    @Nonnull
    @Size(min = 1, max = 255)
    public String title;

}
