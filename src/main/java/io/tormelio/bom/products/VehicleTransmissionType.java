/*
 * Lists the two transmission kinds a vehicle type can declare.
 */
package io.tormelio.bom.products;

public enum VehicleTransmissionType {
    MANUAL,
    AUTOMATIC
}
