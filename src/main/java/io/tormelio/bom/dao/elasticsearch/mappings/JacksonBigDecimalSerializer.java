/*
 * Writes a BigDecimal as a raw JSON number from toPlainString, so exponent notation never appears:
 * 1.2E+3 goes out as 1200, and 12.50 keeps its trailing zero because plain text preserves the
 * scale.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Writes a BigDecimal as a plain JSON number, 12.50 as 12.50, for GsonBigDecimalDeserializer.
 */
final class JacksonBigDecimalSerializer extends StdSerializer<BigDecimal> {

    JacksonBigDecimalSerializer() {
        super(BigDecimal.class);
    }

    @Override
    public void serialize(BigDecimal value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeNumber(value.toPlainString());
    }
}
