/*
 * Picks a fixed rate, a fixed minimum rate, or a live rate.
 */
package io.tormelio.bom.pricing;

public enum CurrencyConversionType {
    FIXED_CONVERSION_RATE,
    FIXED_MIN_CONVERSION_RATE,
    LIVE_CONVERSION
}
