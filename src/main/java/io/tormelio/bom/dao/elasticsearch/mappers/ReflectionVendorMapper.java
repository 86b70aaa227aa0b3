/*
 * Maps Vendor entities by reflection over Vendor's fields instead of a hand-written property list.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import io.tormelio.bom.Vendor;

public class ReflectionVendorMapper extends ReflectionBasedMapper<Vendor> implements Mapper<Vendor> {
    public ReflectionVendorMapper() {
        super(Vendor.class);
    }
}
