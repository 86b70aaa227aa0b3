/*
 * Reads a LocalDateTime from an ISO local date-time string shaped yyyy-MM-ddTHH:mm, where seconds
 * and fraction are optional. No offset or zone is accepted, so a trailing Z fails with
 * DateTimeParseException, and a non-primitive element fails earlier in getAsJsonPrimitive.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

final class GsonLocalDateTimeDeserializer implements JsonDeserializer<LocalDateTime> {

    GsonLocalDateTimeDeserializer() {
    }

    @Override
    public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TemporalAccessor accessor = DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(json.getAsJsonPrimitive().getAsString());
        return LocalDateTime.from(accessor);
    }
}
