/*
 * Copies one boolean or Boolean field, given as a Field, between an object and the JSON property
 * of the same name.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.tormelio.bom.dao.DaoException;

import java.lang.reflect.Field;

final class BooleanReflectionMapper implements FieldMapper {

    private final Field field;

    BooleanReflectionMapper(Field field) {
        this.field = field;
    }

    @Override
    public void jsonToObject(JsonObject jsonObject, Object object) {
        final JsonElement jsonElement = jsonObject.get(field.getName());
        // An absent property leaves the field's current value in place.
        if (jsonElement != null) {
            try {
                // Gson reads a JSON string here by parsing it, so "true" gives true and any other
                // text gives false.
                field.set(object, jsonElement.getAsBoolean());
            } catch (IllegalAccessException iae) {
                throw new DaoException("Could not set field ", iae);
            }
        }
    }

    @Override
    public void objectToJson(Object object, JsonObject jsonObject) {
        try {
            Boolean value = (Boolean) field.get(object);
            // A null Boolean is written as JSON null.
            jsonObject.addProperty(field.getName(), value);
        } catch (IllegalAccessException iae) {
            throw new DaoException("Could not get field value", iae);
        }
    }
}
