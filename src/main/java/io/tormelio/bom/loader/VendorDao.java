/*
 * Loads Vendor records from the vendor table through an inner row mapper that copies columns onto
 * Vendor fields. The mapper translates the vendor type code, and it loads the parent vendor
 * through this DAO's own load, so a chain of parent ids triggers one query per level.
 */
package io.tormelio.bom.loader;

import io.tormelio.bom.Vendor;
import io.tormelio.bom.VendorType;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component
@Qualifier
public class VendorDao extends LegacyLoader<Vendor> {

    /**
     * One mapper instance is reused for every row.
     */
    private final VendorRowMapper vendorRowMapper = new VendorRowMapper();

    public VendorDao() {
        super("vendor");
    }

    @Override
    protected RowMapper<Vendor> getRowMapper() {
        return vendorRowMapper;
    }

    private final class VendorRowMapper implements RowMapper<Vendor> {

        @Override
        public Vendor mapRow(ResultSet rs, int rowNum) throws SQLException {
            Vendor vendor = new Vendor();
            vendor.id = rs.getLong("id");
            vendor.active = rs.getBoolean("active");
            vendor.title = rs.getString("name");
            vendor.bookingPrefix = rs.getString("code");

            // A null vendor_type leaves vendorType unset, "S" and "A" map to their enum values,
            // and any other code throws, which fails the whole load.
            String vendorType = rs.getString("vendor_type");
            if (vendorType != null) {
                switch (vendorType) {
                    case "S":
                        vendor.vendorType = VendorType.SELLER;
                        break;
                    case "A":
                        vendor.vendorType = VendorType.AFFILIATE;
                        break;
                    default:
                        throw new UnsupportedOperationException("Unknown vendor type: " + vendorType);
                }
            }

            // getLong returns 0 for SQL NULL, so wasNull is what tells a missing parent apart from
            // a parent with id 0.
            long parentVendorId = rs.getLong("parent_vendor_id");
            if (!rs.wasNull()) {
                // The inner class is non-static so it can call the outer load, which maps the
                // parent with this same mapper.
                vendor.parent = VendorDao.this.load(parentVendorId);
            }

            vendor.websiteUrl = rs.getString("voucher_website");
            vendor.defaultLanguage = rs.getString("base_language");
            vendor.defaultCurrency = rs.getString("currency_code");
            vendor.defaultTimeZone = rs.getString("time_zone");

            return vendor;
        }
    }
}
