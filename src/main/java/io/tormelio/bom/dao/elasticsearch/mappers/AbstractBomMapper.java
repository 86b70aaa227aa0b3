package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.tormelio.bom.AbstractBom;

import java.time.LocalDateTime;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Base for hand-written mappers. It maps id and created, and gives subclasses readers that return
 * null only when the property is absent from the document or null in it.
 */
abstract class AbstractBomMapper<T extends AbstractBom> implements Mapper<T> {

    /**
     * Get Number from JsonObject for the corresponding field
     * @param jsonObject the json object we're handling
     * @param fieldName  the field we're getting
     * @return the number or null
     */
    @Nullable
    protected Number getNumber(@Nonnull JsonObject jsonObject, @Nonnull String fieldName) {
        final JsonElement jsonElement = jsonObject.get(fieldName);
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsNumber() : null;
    }

    @Nullable
    protected Boolean getBoolean(@Nonnull JsonObject jsonObject, @Nonnull String fieldName) {
        final JsonElement jsonElement = jsonObject.get(fieldName);
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsBoolean() : null;
    }

    @Nullable
    protected String getString(@Nonnull JsonObject jsonObject, @Nonnull String fieldName) {
        final JsonElement jsonElement = jsonObject.get(fieldName);
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsString() : null;
    }

    @Nullable
    protected <E extends Enum<E>> E getEnum(@Nonnull JsonObject jsonObject, @Nonnull String fieldName, Class<E> enumClass) {
        final String name = getString(jsonObject, fieldName);
        // The text must match a constant name exactly, or Enum.valueOf throws
        // IllegalArgumentException.
        return name != null ? Enum.valueOf(enumClass, name) : null;
    }

    @Nullable
    protected Long getLong(@Nonnull JsonObject jsonObject, @Nonnull String fieldName) {
        final Number number = getNumber(jsonObject, fieldName);
        // Fractions are truncated, so 3.7 becomes 3.
        return number != null ? number.longValue() : null;
    }

    @Nullable
    protected LocalDateTime getLocalDateTime(@Nonnull JsonObject jsonObject, @Nonnull String fieldName) {
        final JsonElement jsonElement = jsonObject.get(fieldName);
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        // Expects the ISO-8601 text that objectToJson writes via LocalDateTime.toString. Any other
        // format throws DateTimeParseException.
        return LocalDateTime.parse(jsonElement.getAsString());
    }

    @Override
    public void jsonToObject(@Nonnull JsonObject jsonObject, @Nonnull T t) {
        t.id = getLong(jsonObject, "id");
        t.created = getLocalDateTime(jsonObject, "created");
    }

    @Override
    public void objectToJson(@Nonnull T t, @Nonnull JsonObject jsonObject) {
        jsonObject.addProperty("id", t.id);
        // Stored as text so getLocalDateTime can parse it back.
        jsonObject.addProperty("created", t.created != null ? t.created.toString() : null);
    }
}
