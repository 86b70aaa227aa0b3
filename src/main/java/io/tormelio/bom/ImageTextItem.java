/*
 * Localized title and optional description for an image, linked by a primitive id that defaults to
 * 0.
 */
package io.tormelio.bom;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class ImageTextItem extends TextItem {

    public long imageId;

    @Nullable
    @Size(min = 0, max = 255)
    public String description;

}
