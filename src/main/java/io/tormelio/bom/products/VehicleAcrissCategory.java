/*
 * Vehicle size categories, each mapped to a one-letter code and a size index rising from 0 to 17.
 */
package io.tormelio.bom.products;

/**
 * Acriss Car Codes - Category - First letter
 */
public enum VehicleAcrissCategory {
    /**
     * Each base category is followed by its elite variant, whose size index is one higher.
     */
    MINI("M", 0), MINI_ELITE("N", 1),

    ECONOMY("E", 2), ECONOMY_ELITE("H", 3),

    COMPACT("C", 4), COMPACT_ELITE("D", 5),

    INTERMEDIATE("I", 6), INTERMEDIATE_ELITE("J", 7),

    STANDARD("S", 8), STANDARD_ELITE("R", 9),

    FULLSIZE("F", 10), FULLSIZE_ELITE("G", 11),

    PREMIUM("P", 12), PREMIUM_ELITE("U", 13),

    LUXURY("L", 14), LUXURY_ELITE("W", 15),

    OVERSIZE("O", 16),

    SPECIAL("X", 17);

    private String code;
    /**
     * Follows declaration order, so here it equals ordinal(); for example, COMPACT is 4 and
     * COMPACT_ELITE is 5.
     */
    private int sizeIndex;

    VehicleAcrissCategory(String code, int sizeIndex) {
        this.code = code;
        this.sizeIndex = sizeIndex;
    }

    /**
     * Returns the one-letter code given to the constructor.
     */
    public String getCode() {
        return code;
    }

    public int getSizeIndex() {
        return sizeIndex;
    }
}
