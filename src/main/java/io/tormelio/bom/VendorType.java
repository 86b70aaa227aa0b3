/*
 * Role a vendor plays: seller or affiliate.
 */
package io.tormelio.bom;

public enum VendorType {
    SELLER,
    AFFILIATE
}
