/*
 * Accommodation text item; adds no fields to those inherited from ProductTextItem.
 */
package io.tormelio.bom.products;

public class AccommodationTextItem extends ProductTextItem {

}
