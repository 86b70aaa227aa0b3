/*
 * Binds the generic DAO contract to Vendor objects and adds no operations of its own.
 */
package io.tormelio.bom.dao;

import io.tormelio.bom.Vendor;

public interface VendorDao extends Dao<Vendor> {

}
