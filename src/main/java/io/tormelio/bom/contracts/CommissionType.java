/*
 * Chooses whether extras or pickups reuse the product commission, pay none, or use their own.
 */
package io.tormelio.bom.contracts;

public enum CommissionType {
    SAME_AS_PRODUCT, ZERO, CUSTOM
}
