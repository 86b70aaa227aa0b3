/*
 * Drive configuration of a vehicle, with UNSPECIFIED as an explicit option.
 */
package io.tormelio.bom.products;

public enum VehicleDriveType {
    UNSPECIFIED, FOUR_WHEEL, ALL_WHEEL
}
