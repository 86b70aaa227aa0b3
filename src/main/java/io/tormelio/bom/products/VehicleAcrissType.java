/*
 * Vehicle body types, each holding the one-letter code that getCode returns.
 */
package io.tormelio.bom.products;

/**
 * Acriss Car codes - Type - Second letter
 */
public enum VehicleAcrissType {
    /**
     * The 22 codes are distinct single letters; the enum offers no lookup from a code back to its
     * value.
     */
    DOORS_2_TO_3("B"), DOORS_2_OR_4("C"), DOORS_4_TO_5("D"),
    WAGON_ESTATE("W"), PASSENGER_VAN("V"), LIMOUSINE("L"),
    SPORT("S"), CONVERTIBLE("T"),
    SUV("F"), OPEN_AIR_ALL_TERRAIN("J"), SPECIAL("X"),
    PICKUP_REGULAR_CAB("P"), PICKUP_EXTENDED_CAB("Q"),
    SPECIAL_OFFER_CAR("Z"),
    COUPE("E"),
    MONOSPACE("M"),
    RECREATIONAL_VEHICLE("R"), MOTORHOME("H"),
    TWO_WHEEL_VEHICLE("Y"), ROADSTER("N"),
    CROSSOVER("G"),
    COMMERCIAL_VAN_OR_TRUCK("K");

    /**
     * Set once in the constructor and never reassigned.
     */
    private String code;

    VehicleAcrissType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
