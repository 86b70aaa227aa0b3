/*
 * Writes an entity-valued field as a foreign key. The referenced entity's id goes into a property
 * named after the field plus "Id", using the Field given at construction.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonObject;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.dao.DaoException;

import java.lang.reflect.Field;

final class AbstractBomForeignKeyReflectionMapper implements FieldMapper {

    private final Field field;

    AbstractBomForeignKeyReflectionMapper(Field field) {
        this.field = field;
    }

    @Override
    public void jsonToObject(JsonObject jsonObject, Object object) { }

    @Override
    public void objectToJson(Object object, JsonObject jsonObject) {
        try {
            AbstractBom value = (AbstractBom) field.get(object);
            // A field named parent is written as parentId holding parent.id, or as JSON null when
            // no entity is referenced.
            jsonObject.addProperty(field.getName() + "Id", value != null ? value.id : null);
        } catch (IllegalAccessException iae) {
            throw new DaoException("Could not get field value", iae);
        }
    }
}
