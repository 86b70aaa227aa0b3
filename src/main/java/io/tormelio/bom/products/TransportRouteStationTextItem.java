/*
 * Localized station text with an optional short title of at most 20 characters, linked by
 * transportRouteStationId.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.TextItem;

import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class TransportRouteStationTextItem extends TextItem {

    public long transportRouteStationId;

    @Nullable
    @Size(min = 0, max = 20)
    public String shortTitle;
}
