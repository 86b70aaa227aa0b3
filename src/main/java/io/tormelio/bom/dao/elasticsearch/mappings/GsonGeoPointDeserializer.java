/*
 * Reads a GeoPoint from a JSON object holding "lat" and "lon". A missing member makes get return
 * null and the read fails with NullPointerException, while numeric strings such as "12.5" are
 * accepted by getAsDouble.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.tormelio.bom.GeoPoint;

import java.lang.reflect.Type;

final class GsonGeoPointDeserializer implements JsonDeserializer<GeoPoint> {
    @Override
    public GeoPoint deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        GeoPoint geoPoint = new GeoPoint();
        geoPoint.latitude = json.getAsJsonObject().get("lat").getAsDouble();
        geoPoint.longitude = json.getAsJsonObject().get("lon").getAsDouble();
        return geoPoint;
    }
}
