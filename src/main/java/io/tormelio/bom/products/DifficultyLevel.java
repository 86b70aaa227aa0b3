/*
 * Physical difficulty scale for activities, ordered from VERY_EASY to EXTREME.
 */
package io.tormelio.bom.products;

public enum DifficultyLevel {
    VERY_EASY,
    EASY,
    MODERATE,
    CHALLENGING,
    DEMANDING, EXTREME
}
