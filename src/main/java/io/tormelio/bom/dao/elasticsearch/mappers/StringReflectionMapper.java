package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.tormelio.bom.dao.DaoException;

import java.lang.reflect.Field;

/**
 * Maps one String field to a JSON property with the same name.
 */
final class StringReflectionMapper implements FieldMapper {

    private final Field field;

    StringReflectionMapper(Field field) {
        this.field = field;
    }

    @Override
    public void jsonToObject(JsonObject jsonObject, Object object) {
        final JsonElement jsonElement = jsonObject.get(field.getName());
        // An absent property, or the JSON null that objectToJson writes for a null value, leaves
        // the field unchanged. A JSON number is read as its text, so 5 becomes "5".
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            try {
                field.set(object, jsonElement.getAsString());
            } catch (IllegalAccessException iae) {
                throw new DaoException("Could not set field ", iae);
            }
        }
    }

    @Override
    public void objectToJson(Object object, JsonObject jsonObject) {
        try {
            String value = (String) field.get(object);
            // A null value is written as JSON null.
            jsonObject.addProperty(field.getName(), value);
        } catch (IllegalAccessException iae) {
            throw new DaoException("Could not get field value", iae);
        }
    }
}
