package io.tormelio.bom.dao;

import io.tormelio.bom.AbstractBom;

import java.time.LocalDateTime;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Fluent DAO: havingId and createdSince add criteria, and get() or iterate() then runs them. get()
 * expects at most one match. iterate() streams every match lazily. create, update and delete act
 * on a single object.
 */
public interface Dao<T extends AbstractBom> {

    /**
     * Add search(find) criteria
     */
    @Nonnull
    Dao<T> havingId(long id);

    /**
     * Add search(find) criteria
     */
    @Nonnull
    Dao<T> createdSince(@Nonnull LocalDateTime timestamp);

    /**
     * Search for object.
     *
     * @return found object or null
     */
    @Nullable
    T get();

    /**
     * Loads all objects using lazy iterator. Given collection's Iterator is NOT guaranteed to be consistent,
     * while iterating it can return new or modified objects.
     * Objects are loaded in chunks.
     * By using {@link SizeAwareIterable#size()} method you can find out how many results match your query, but its result
     * is only approximation.
     *
     * @return lazy iterable
     */
    @Nonnull
    SizeAwareIterable<T> iterate();

    /**
     * Create new object in DB
     *
     * @param t object to be created
     */
    void create(@Nonnull T t);

    /**
     * Update object
     *
     * @param t object to be updated
     */
    void update(@Nonnull T t);

    /**
     * Delete object
     *
     * @param t object to be deleted
     */
    void delete(@Nonnull T t);
}
