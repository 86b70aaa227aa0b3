/*
 * Reads a LocalTime from a string in BomMapper.TIME_FORMAT, so "093015.500" becomes 09:30:15.500.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

final class GsonLocalTimeDeserializer implements JsonDeserializer<LocalTime> {
    /**
     * Built once per class from the shared pattern; every part is required, so "093015" without
     * the fraction fails with DateTimeParseException.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern(BomMapper.TIME_FORMAT);

    GsonLocalTimeDeserializer() {
    }

    @Override
    public LocalTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TemporalAccessor accessor = TIME_FORMATTER.parse(json.getAsJsonPrimitive().getAsString());
        return LocalTime.from(accessor);
    }
}
