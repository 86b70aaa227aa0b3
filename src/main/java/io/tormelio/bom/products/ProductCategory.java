/*
 * Technical kind of a Product, stored in its productCategory field.
 */
package io.tormelio.bom.products;

public enum ProductCategory {
    ACCOMMODATION, ACTIVITIES, VEHICLE_RENTALS, TRANSPORT
}
