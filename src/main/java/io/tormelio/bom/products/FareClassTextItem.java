/*
 * Localized text for a FareClass, linked back to it by fareClassId.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.TextItem;

public class FareClassTextItem extends TextItem {

    public long fareClassId;

}
