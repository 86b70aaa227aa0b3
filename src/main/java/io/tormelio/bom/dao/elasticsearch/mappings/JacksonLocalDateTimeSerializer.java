/*
 * Writes a LocalDateTime as an ISO_LOCAL_DATE_TIME string, where seconds are always printed and
 * the fraction only when nonzero and without trailing zeros, so 09:30:15.500 ends in T09:30:15.5
 * and a whole-second time in T09:30:15.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Writes ISO local date-time text, which GsonLocalDateTimeDeserializer reads.
 */
final class JacksonLocalDateTimeSerializer extends StdSerializer<LocalDateTime> {

    JacksonLocalDateTimeSerializer() {
        super(LocalDateTime.class);
    }

    @Override
    public void serialize(LocalDateTime value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeString(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value));
    }
}
