package io.tormelio.bom.dao.jdbctemplate;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.dao.Dao;
import io.tormelio.bom.dao.SizeAwareIterable;
import io.tormelio.bom.dao.SizeAwareIterableImpl;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * JdbcTemplateDao.
 *
 * <p>Wrapper class on Spring's {@link JdbcTemplate}.
 */
abstract class JdbcTemplateDao<T extends AbstractBom> implements Dao<T> {

  private JdbcTemplate jdbcTemplate;

  private final String tableName;

  /**
   * One builder per thread, so concurrent callers of this DAO do not share criteria. An id set by
   * havingId applies to the thread's next get or iterate call alone, which clears it once its query
   * is built.
   */
  private final ThreadLocal<QueryDataBuilder> queryDataBuilder;

  /**
   * Constructor.
   *
   * @param tableName a name of database table
   */
  protected JdbcTemplateDao(String tableName) {
    this.tableName = tableName;
    this.queryDataBuilder = ThreadLocal.withInitial(QueryDataBuilder::new);
  }

  /**
   * Subclasses supply the mapper applied to every row read by get and iterate.
   */
  protected abstract RowMapper<T> getRowMapper();

  @Nonnull
  @Override
  public Dao<T> havingId(long id) {
    queryDataBuilder.get().id = id;
    return this;
  }

  @Nonnull
  @Override
  public Dao<T> createdSince(@Nonnull LocalDateTime timestamp) {
    throw new UnsupportedOperationException();
  }

  /**
   * Spring's queryForObject throws unless the query returns exactly one row.
   */
  @Nullable
  @Override
  public T get() {
    //noinspection ConstantConditions
    return jdbcTemplate.queryForObject(queryDataBuilder.get().build(), getRowMapper());
  }

  /**
   * All matching rows are read into a list first, so the size is known before iteration.
   */
  @Nonnull
  @Override
  public SizeAwareIterable<T> iterate() {
    final List<T> result = jdbcTemplate.query(queryDataBuilder.get().build(), getRowMapper());
    return new SizeAwareIterableImpl<T>(result, result.size());
  }

  @Override
  public void create(@Nonnull T t) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void update(@Nonnull T t) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void delete(@Nonnull T t) {
    throw new UnsupportedOperationException();
  }

  /**
   * jdbcTemplate stays null until Spring injects the data source, so get and iterate must not run
   * before that.
   */
  @Autowired
  public void setDataSource(DataSource dataSource) {
    this.jdbcTemplate = new JdbcTemplate(dataSource);
  }

  /**
   * QueryDataBuilder.
   *
   * Container for all the data stuff needed to build a query.
   */
  private class QueryDataBuilder {

    Long id;

    /**
     * Builds a query basing on the gathered data.
     *
     * @return a string sql query
     */
    String build() {
      final Long id = this.id;
      this.id = null;
      // With no id set this selects the whole table, e.g. "SELECT * FROM vendor ".
      String query = String.format("SELECT * FROM %s ", tableName);
      if (id != null) {
        // The trailing space leaves room for further clauses; id 7 gives "SELECT * FROM vendor
        // WHERE id=7 ".
        query += "WHERE id=" + id + " ";
      }
      return query;
    }
  }

}
