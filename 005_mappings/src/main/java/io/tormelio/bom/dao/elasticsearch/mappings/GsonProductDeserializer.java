package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.tormelio.bom.GeoPoint;
import io.tormelio.bom.pricing.ProductPriceItems;
import io.tormelio.bom.products.Accommodation;
import io.tormelio.bom.products.Activity;
import io.tormelio.bom.products.Product;
import io.tormelio.bom.products.TransportRoute;
import io.tormelio.bom.products.VehicleRental;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * Chooses the concrete Product subclass from the "type" field. If that field is missing or holds
 * an unknown value, it falls back to a field that only one subclass has.
 */
public class GsonProductDeserializer implements JsonDeserializer<Product> {
    private final Gson gson;

    public GsonProductDeserializer() {
        // This Gson carries the adapters that nested product fields need, including
        // ProductPriceItems, which neither BomMapper Gson registers.
        gson = new GsonBuilder()
                .registerTypeAdapter(LocalDateTime.class, new GsonLocalDateTimeDeserializer())
                .registerTypeAdapter(LocalDate.class, new GsonLocalDateDeserializer())
                .registerTypeAdapter(LocalTime.class, new GsonLocalTimeDeserializer())
                .registerTypeAdapter(BigDecimal.class, new GsonBigDecimalDeserializer())
                .registerTypeAdapter(GeoPoint.class, new GsonGeoPointDeserializer())
                .registerTypeAdapter(ProductPriceItems.class, new GsonProductPriceItemsDeserializer())
                .create();
    }

    @Override
    public Product deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject productRoot = json.getAsJsonObject();
        // "type" must be a primitive. A JSON null or an object here throws before the fallback
        // checks are reached.
        if (productRoot.get("type") != null) {
            switch (productRoot.get("type").getAsString()) {
                case "Accommodation":
                    return gson.fromJson(json, Accommodation.class);
                case "Activity":
                    return gson.fromJson(json, Activity.class);
                case "TransportRoute":
                    return gson.fromJson(json, TransportRoute.class);
                case "VehicleRental":
                    return gson.fromJson(json, VehicleRental.class);
                default:
            }
        }
        // No usable type field: guess the product type from a field only that type has
        if (productRoot.get("checkInTime") != null) {
            // The first match wins, so an object holding both checkInTime and legs becomes an
            // Accommodation.
            return gson.fromJson(json, Accommodation.class);
        }
        if (productRoot.get("physicalDifficultyLevel") != null) {
            return gson.fromJson(json, Activity.class);
        }
        if (productRoot.get("legs") != null) {
            return gson.fromJson(json, TransportRoute.class);
        }
        if (productRoot.get("pricingMode") != null) {
            return gson.fromJson(json, VehicleRental.class);
        }
        // This is reached only when "type" is unrecognised and none of the four fields is present.
        throw new UnsupportedOperationException("Unknown product type type for " + json);
    }
}
