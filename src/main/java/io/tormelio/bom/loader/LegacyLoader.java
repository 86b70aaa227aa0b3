/*
 * Loads one row by id from a legacy table: the subclass passes a table name and supplies the
 * RowMapper that turns the row into a T. The JdbcTemplate is only created once a DataSource is
 * injected, so load needs setDataSource to have run.
 */
package io.tormelio.bom.loader;

import io.tormelio.bom.AbstractBom;

import javax.annotation.Nullable;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * Base data access loading rows by id from a legacy table.
 */
abstract class LegacyLoader<T extends AbstractBom> implements Dao<T> {

    private static final String TABLE_PLACEHOLDER = "<TABLE_NAME>";
    private static final String LOAD_BY_ID_QUERY = "SELECT * FROM " + TABLE_PLACEHOLDER + " WHERE id=?";

    private JdbcTemplate jdbcTemplate;
    private final String loadQuery;

    protected LegacyLoader(String tableName) {
        // For example, "vendor" gives SELECT * FROM vendor WHERE id=?, with only the id bound at
        // query time.
        this.loadQuery = LOAD_BY_ID_QUERY.replace(TABLE_PLACEHOLDER, tableName);
    }

    protected abstract RowMapper<T> getRowMapper();

    @Override
    @Nullable
    public T load(long id) {
        // JdbcTemplate.queryForObject throws when the query returns no row or more than one.
        return jdbcTemplate.queryForObject(loadQuery, getRowMapper(), id);
    }

    @Autowired
    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }
}
