/*
 * Localized text for a RoomRate, linked back to it by roomRateId.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.TextItem;

public class RoomRateTextItem extends TextItem {

    public long roomRateId;

}
