/*
 * CONVERTED prices are derived from a source currency instead of entered directly.
 */
package io.tormelio.bom.pricing;

public enum PriceInputMethod {
    ENTERED, CONVERTED
}
