/*
 * One required link of 1 to 255 characters; it has no id because it does not extend AbstractBom.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class Attachment {

    @Nonnull
    @Size(max = 255, min = 1)
    public String url;

}
