/*
 * Reads ProductPriceItems JSON into one of four subclasses, picked by the first pricing member
 * present. Unlike the Product and BankAccount readers, it parses the subclass with its own Gson
 * instead of the calling context, so only that Gson's four adapters apply inside price items.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.tormelio.bom.pricing.AccommodationPriceItems;
import io.tormelio.bom.pricing.ActivityPriceItems;
import io.tormelio.bom.pricing.ProductPriceItems;
import io.tormelio.bom.pricing.TransportRoutePriceItems;
import io.tormelio.bom.pricing.VehicleRentalPriceItems;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

final class GsonProductPriceItemsDeserializer implements JsonDeserializer<ProductPriceItems> {
    /**
     * Private Gson built once per deserializer instance; adapters registered on an outer Gson,
     * such as those for Product, BankAccount or GeoPoint, are not used here.
     */
    private final Gson gson;

    GsonProductPriceItemsDeserializer() {
        gson = new GsonBuilder()
                .registerTypeAdapter(LocalDateTime.class, new GsonLocalDateTimeDeserializer())
                .registerTypeAdapter(LocalDate.class, new GsonLocalDateDeserializer())
                .registerTypeAdapter(LocalTime.class, new GsonLocalTimeDeserializer())
                .registerTypeAdapter(BigDecimal.class, new GsonBigDecimalDeserializer())
                .create();
    }

    @Override
    public ProductPriceItems deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject priceItemsRoot = json.getAsJsonObject();
        // Order decides ties: an object with both pricePerRoomType and pricePerVehicleType becomes
        // AccommodationPriceItems. A member set to JSON null still counts as present.
        if (priceItemsRoot.get("pricePerRoomType") != null) {
            return gson.fromJson(json, AccommodationPriceItems.class);
        }
        if (priceItemsRoot.get("pricePerCategoryUnit") != null) {
            return gson.fromJson(json, ActivityPriceItems.class);
        }
        if (priceItemsRoot.get("singlePricePerCategoryUnit") != null) {
            return gson.fromJson(json, TransportRoutePriceItems.class);
        }
        if (priceItemsRoot.get("pricePerVehicleType") != null) {
            return gson.fromJson(json, VehicleRentalPriceItems.class);
        }
        // Unknown shapes end in UnsupportedOperationException rather than JsonParseException.
        throw new UnsupportedOperationException("Unknown product price item type for " + json);
    }
}
