/*
 * Copies one enum field between an object and a JSON string property of the same name that holds
 * the constant's name. enumClass is the type used to turn that name back into a constant.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.tormelio.bom.dao.DaoException;

import java.lang.reflect.Field;

final class EnumReflectionMapper<E extends Enum<E>> implements FieldMapper {

    private final Field field;
    private final Class<E> enumClass;

    EnumReflectionMapper(Field field, Class<E> enumClass) {
        this.field = field;
        this.enumClass = enumClass;
    }

    @Override
    public void jsonToObject(JsonObject jsonObject, Object object) {
        final JsonElement jsonElement = jsonObject.get(field.getName());
        // An absent property, or the JSON null that objectToJson writes for a null value, leaves
        // the field's current value untouched.
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            try {
                // Enum.valueOf matches names exactly, so text that differs from a constant only in
                // case throws IllegalArgumentException rather than a DaoException.
                field.set(object, Enum.valueOf(enumClass, jsonElement.getAsString()));
            } catch (IllegalAccessException iae) {
                throw new DaoException("Could not set field ", iae);
            }
        }
    }

    @Override
    public void objectToJson(Object object, JsonObject jsonObject) {
        try {
            E e = (E) field.get(object);
            // name() is written rather than toString(), so valueOf on read returns the same
            // constant.
            jsonObject.addProperty(field.getName(), e != null ? e.name() : null);
        } catch (IllegalAccessException iae) {
            throw new DaoException("Could not get field value", iae);
        }
    }
}
