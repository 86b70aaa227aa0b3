/*
 * Entry in an image's derived list: a free-form type string plus a required URL of 1 to 255
 * characters.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class DerivedImage extends AbstractBom {

    @Nonnull
    public String type;

    @Nonnull
    @Size(max = 255, min = 1)
    public String url;

}
