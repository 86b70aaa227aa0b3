package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Writes the date as the ISO local date-time of its start of day, 2017-05-01 as
 * "2017-05-01T00:00:00", the form GsonLocalDateDeserializer parses.
 */
final class JacksonLocalDateSerializer extends StdSerializer<LocalDate> {

    JacksonLocalDateSerializer() {
        super(LocalDate.class);
    }

    @Override
    public void serialize(LocalDate value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeString(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value.atStartOfDay()));
    }
}
