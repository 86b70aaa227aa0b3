/*
 * Reads a LocalDate from a string in full ISO local date-time form and keeps only the date. A
 * value shaped yyyy-MM-ddTHH:mm:ss yields its date, but a bare yyyy-MM-dd string fails with
 * DateTimeParseException because the time part is required.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

final class GsonLocalDateDeserializer implements JsonDeserializer<LocalDate> {

    GsonLocalDateDeserializer() {
    }

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TemporalAccessor accessor = DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(json.getAsJsonPrimitive().getAsString());
        return LocalDate.from(accessor);
    }
}
