/*
 * Writes a GeoPoint as a JSON object whose lat and lon number fields carry its latitude and
 * longitude, the keys Elasticsearch accepts for a geo point, while the standard JSON form keeps
 * the field names.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.tormelio.bom.GeoPoint;

import java.io.IOException;

/**
 * Writes a GeoPoint in Elasticsearch's object form, {"lat": .., "lon": ..}, which
 * GsonGeoPointDeserializer reads.
 */
final class JacksonGeoPointSerializer extends StdSerializer<GeoPoint> {

    JacksonGeoPointSerializer() {
        super(GeoPoint.class);
    }

    @Override
    public void serialize(GeoPoint value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeStartObject();
        gen.writeNumberField("lat", value.latitude);
        gen.writeNumberField("lon", value.longitude);
        gen.writeEndObject();
    }
}
