/*
 * Copies one numeric field between an object and the JSON number of the same name. On read, the
 * value is narrowed or widened to the field's declared type; on write, the boxed value is stored
 * as it is.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.tormelio.bom.dao.DaoException;

import java.lang.reflect.Field;

final class NumberReflectionMapper implements FieldMapper {

    private final Field field;

    NumberReflectionMapper(Field field) {
        this.field = field;
    }

    @Override
    public void jsonToObject(JsonObject jsonObject, Object object) {
        final JsonElement jsonElement = jsonObject.get(field.getName());
        if (jsonElement != null) {
            try {
                // Gson also accepts a JSON string here, so "12" is read as the number 12.
                final Number number = jsonElement.getAsNumber();
                if (number != null) {
                    // The branch is chosen by the field's declared type, wrapper or primitive
                    // alike, not by the kind of number stored in the JSON.
                    final Class<?> type = field.getType();
                    if (type.equals(Long.class) || type.equals(long.class)) {
                        field.set(object, number.longValue());
                    } else if (type.equals(Integer.class) || type.equals(int.class)) {
                        // intValue truncates, so a stored 3.9 read into an int field becomes 3.
                        field.set(object, number.intValue());
                    } else if (type.equals(Double.class) || type.equals(double.class)) {
                        field.set(object, number.doubleValue());
                    } else if (type.equals(Float.class) || type.equals(float.class)) {
                        field.set(object, number.floatValue());
                    } else if (type.equals(Byte.class) || type.equals(byte.class)) {
                        // byteValue keeps only the low eight bits, so a stored 300 becomes 44.
                        field.set(object, number.byteValue());
                    } else if (type.equals(Short.class) || type.equals(short.class)) {
                        // A declared type outside these six, such as BigInteger, matches no branch
                        // and the field keeps its value.
                        field.set(object, number.shortValue());
                    }
                }
            } catch (IllegalAccessException iae) {
                throw new DaoException("Could not set field ", iae);
            }
        }
    }

    @Override
    public void objectToJson(Object object, JsonObject jsonObject) {
        try {
            Number value = (Number) field.get(object);
            // A null value is written as JSON null.
            jsonObject.addProperty(field.getName(), value);
        } catch (IllegalAccessException iae) {
            throw new DaoException("Could not get field value", iae);
        }
    }
}
