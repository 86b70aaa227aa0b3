/*
 * SPECIFIC_NUMBER rounding uses the roundingNumber field of the currency conversion.
 */
package io.tormelio.bom.pricing;

public enum RoundingType {
    UP_TO_NEAREST_WHOLE_NUMBER,
    UP_TO_NEAREST_SPECIFIC_NUMBER
}
