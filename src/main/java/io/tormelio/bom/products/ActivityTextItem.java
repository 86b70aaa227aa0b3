/*
 * Activity text item that adds three optional free-text sections to the inherited product text.
 */
package io.tormelio.bom.products;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class ActivityTextItem extends ProductTextItem {

    /**
     * Each section may be null and is capped at 65535 characters.
     */
    @Nullable
    @Size(min = 0, max = 65535)
    public String whatIsIncluded;

    @Nullable
    @Size(min = 0, max = 65535)
    public String whatToBring;

    @Nullable
    @Size(min = 0, max = 65535)
    public String attention;

}
