/*
 * Copies a whole entity to and from a JsonObject, filling the given target in place rather than
 * returning a new one.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonObject;

import io.tormelio.bom.AbstractBom;

import javax.annotation.Nonnull;

public interface Mapper<T extends AbstractBom> {

    void jsonToObject(@Nonnull JsonObject jsonObject, @Nonnull T t);

    void objectToJson(@Nonnull T t, @Nonnull JsonObject jsonObject);
}
