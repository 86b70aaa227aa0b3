/*
 * Transport route text item; adds a route id alongside the inherited productId.
 */
package io.tormelio.bom.products;

public class TransportRouteTextItem extends ProductTextItem {

    public long transportRouteId;

}
