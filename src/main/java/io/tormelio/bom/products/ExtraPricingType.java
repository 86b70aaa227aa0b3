/*
 * How an Extra is priced: per unit, or per unit per time.
 */
package io.tormelio.bom.products;

public enum ExtraPricingType {
    PER_UNIT, PER_UNIT_PER_TIME
}
