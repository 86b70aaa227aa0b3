package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.tormelio.bom.dao.DaoException;

import java.lang.reflect.Field;
import java.time.LocalDateTime;

/**
 * Maps one LocalDateTime field to a JSON property with the same name, as the ISO-8601 text that
 * AbstractBomMapper writes too.
 */
final class LocalDateTimeReflectionMapper implements FieldMapper {

    private final Field field;

    LocalDateTimeReflectionMapper(Field field) {
        this.field = field;
    }

    @Override
    public void jsonToObject(JsonObject jsonObject, Object object) {
        final JsonElement jsonElement = jsonObject.get(field.getName());
        // An absent property or a JSON null leaves the field's current value untouched.
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            try {
                field.set(object, LocalDateTime.parse(jsonElement.getAsString()));
            } catch (IllegalAccessException iae) {
                throw new DaoException("Could not set field ", iae);
            }
        }
    }

    @Override
    public void objectToJson(Object object, JsonObject jsonObject) {
        try {
            LocalDateTime value = (LocalDateTime) field.get(object);
            jsonObject.addProperty(field.getName(), value != null ? value.toString() : null);
        } catch (IllegalAccessException iae) {
            throw new DaoException("Could not get field value", iae);
        }
    }
}
