/*
 * Chooses when customer contact is exposed; DAYS_BEFORE reads its day count from
 * customerContactExposureBefore.
 */
package io.tormelio.bom.contracts;

public enum CustomerContactExposure {
    ALWAYS,
    NEVER,
    DAYS_BEFORE
}
