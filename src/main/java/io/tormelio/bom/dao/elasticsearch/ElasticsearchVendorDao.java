/*
 * Wires a Vendor DAO to the Elasticsearch index "vendor", with history in "vendor_history". It
 * maps objects through a new reflection-based vendor mapper on each call.
 */
package io.tormelio.bom.dao.elasticsearch;

import io.tormelio.bom.Vendor;
import io.tormelio.bom.dao.VendorDao;
import io.tormelio.bom.dao.elasticsearch.mappers.Mapper;
import io.tormelio.bom.dao.elasticsearch.mappers.ReflectionVendorMapper;

import javax.annotation.Nonnull;

import org.springframework.stereotype.Component;

@Component
public class ElasticsearchVendorDao extends ElasticsearchDao<Vendor> implements VendorDao {

    ElasticsearchVendorDao() {
        super("vendor");
    }

    @Nonnull
    @Override
    protected Mapper<Vendor> getMapper() {
        return new ReflectionVendorMapper();
    }

}
