/*
 * Reads a JSON number into a BigDecimal built from the number's text, so 12.50 keeps scale 2 and
 * stays unequal to 12.5 under equals.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Reads the number that JacksonBigDecimalSerializer writes, keeping its scale.
 */
final class GsonBigDecimalDeserializer implements JsonDeserializer<BigDecimal> {

    GsonBigDecimalDeserializer() {
    }

    @Override
    public BigDecimal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON object or array here makes getAsJsonPrimitive throw IllegalStateException.
        return json.getAsJsonPrimitive().getAsBigDecimal();
    }
}
