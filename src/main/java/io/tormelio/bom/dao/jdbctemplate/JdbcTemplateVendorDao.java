/*
 * Reads vendor rows from the "vendor" table through the shared JdbcTemplateDao query path, mapping
 * each row to a Vendor with one reusable row mapper. When a row names a parent vendor, mapping it
 * runs a further lookup by id on the same DAO, so loading one vendor also loads its whole parent
 * chain.
 */
package io.tormelio.bom.dao.jdbctemplate;

import io.tormelio.bom.Vendor;
import io.tormelio.bom.VendorType;
import io.tormelio.bom.dao.VendorDao;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

/**
 * An implementation of {@link VendorDao} using Spring's {@link JdbcTemplate}.
 */
@Component // todo inject as abstract
public class JdbcTemplateVendorDao extends JdbcTemplateDao<Vendor> implements VendorDao {

  private final VendorRowMapper vendorRowMapper = new VendorRowMapper();

  public JdbcTemplateVendorDao() {
    super("vendor");
  }

  @Override
  protected RowMapper<Vendor> getRowMapper() {
    return vendorRowMapper;
  }

  private final class VendorRowMapper implements RowMapper<Vendor> {
    @Override
    public Vendor mapRow(ResultSet rs, int rowNum) throws SQLException {
      final Vendor vendor = new Vendor();

      vendor.id = rs.getLong("id");
      vendor.active = rs.getBoolean("active");
      vendor.title = rs.getString("name");
      vendor.bookingPrefix = rs.getString("code");

      // A null type leaves vendorType unset; "S" maps to SELLER, "A" to AFFILIATE, and any other
      // code aborts the mapping with UnsupportedOperationException.
      final String vendorType = rs.getString("vendor_type");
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

      // getLong yields 0 for SQL NULL, so only wasNull tells a missing parent from a parent with
      // id 0; get builds its query before running it and clears the id then, so this nested lookup
      // sets its own id.
      final long parentVendorId = rs.getLong("parent_vendor_id");
      if(!rs.wasNull()) {
        // the outer DAO carries the injected JdbcTemplate
        vendor.parent = JdbcTemplateVendorDao.this.havingId(parentVendorId).get();
      }

      vendor.websiteUrl = rs.getString("voucher_website");
      vendor.defaultLanguage = rs.getString("base_language");
      vendor.defaultCurrency = rs.getString("currency_code");
      vendor.defaultTimeZone = rs.getString("time_zone");

      return vendor;
    }
  }

}
