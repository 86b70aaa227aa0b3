/*
 * Enumerates fuel or power kinds that a vehicle type can declare.
 */
package io.tormelio.bom.products;

public enum VehicleFuelType {
    UNSPECIFIED,
    DIESEL,
    HYBRID,
    ELECTRIC,
    LPG,
    HYDROGEN,
    MULTIFUEL,
    PETROL,
    ETHANOL
}
