package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.tormelio.bom.products.Accommodation;
import io.tormelio.bom.products.Activity;
import io.tormelio.bom.products.Product;
import io.tormelio.bom.products.TransportRoute;
import io.tormelio.bom.products.VehicleRental;

import java.lang.reflect.Type;

/**
 * Chooses the concrete Product subclass from the "type" field. If that field is missing or holds
 * an unknown value, it falls back to a field that only one subclass has. The subclass is read
 * through the calling Gson, so its adapters, GeoPoint's among them, follow the JSON's shape.
 */
public class GsonProductDeserializer implements JsonDeserializer<Product> {

    @Override
    public Product deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject productRoot = json.getAsJsonObject();
        // "type" must be a primitive. A JSON null or an object here throws before the fallback
        // checks are reached.
        if (productRoot.get("type") != null) {
            switch (productRoot.get("type").getAsString()) {
                case "Accommodation":
                    return context.deserialize(json, Accommodation.class);
                case "Activity":
                    return context.deserialize(json, Activity.class);
                case "TransportRoute":
                    return context.deserialize(json, TransportRoute.class);
                case "VehicleRental":
                    return context.deserialize(json, VehicleRental.class);
                default:
            }
        }
        // No usable type field: guess the product type from a field only that type has
        if (productRoot.get("checkInTime") != null) {
            // The first match wins, so an object holding both checkInTime and legs becomes an
            // Accommodation.
            return context.deserialize(json, Accommodation.class);
        }
        if (productRoot.get("physicalDifficultyLevel") != null) {
            return context.deserialize(json, Activity.class);
        }
        if (productRoot.get("legs") != null) {
            return context.deserialize(json, TransportRoute.class);
        }
        if (productRoot.get("pricingMode") != null) {
            return context.deserialize(json, VehicleRental.class);
        }
        // This is reached only when "type" is unrecognised and none of the four fields is present.
        throw new UnsupportedOperationException("Unknown product type type for " + json);
    }
}
