/*
 * Writes a LocalTime as a JSON string in the pattern BomMapper.TIME_FORMAT.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * Writes the time in {@link BomMapper#TIME_FORMAT}, which GsonLocalTimeDeserializer reads.
 */
final class JacksonLocalTimeSerializer extends StdSerializer<LocalTime> {

    /**
     * A DateTimeFormatter is immutable and thread-safe, so this one instance, built when the class
     * initializes, serves every call; a pattern it cannot parse would fail that initialization.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern(BomMapper.TIME_FORMAT);

    JacksonLocalTimeSerializer() {
        super(LocalTime.class);
    }

    @Override
    public void serialize(LocalTime value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeString(TIME_FORMATTER.format(value));
    }
}
