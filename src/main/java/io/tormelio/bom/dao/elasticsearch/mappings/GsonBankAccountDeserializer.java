/*
 * Reads BankAccount JSON into one of five subclasses, picked by the first identifying member
 * found.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.tormelio.bom.BankAccount;
import io.tormelio.bom.BankAccountCA;
import io.tormelio.bom.BankAccountGB;
import io.tormelio.bom.BankAccountIBAN;
import io.tormelio.bom.BankAccountOther;
import io.tormelio.bom.BankAccountUS;

import java.lang.reflect.Type;

/**
 * Chooses the concrete BankAccount subclass by which identifying field is present. The subclass
 * is read through the calling Gson, so its adapters, GeoPoint's among them, follow the JSON's shape.
 */
final class GsonBankAccountDeserializer implements JsonDeserializer<BankAccount> {

    @Override
    public BankAccount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws IllegalStateException if the element is not a JSON object.
        JsonObject bankRoot = json.getAsJsonObject();
        // Checks run in a fixed order and the first match wins: an object with both IBAN and BIC
        // becomes BankAccountIBAN, while BIC alone gives BankAccountOther. A member present with
        // JSON null still counts, since get returns JsonNull, not null.
        if (bankRoot.get("institutionNumber") != null) {
            return context.deserialize(json, BankAccountCA.class);
        }
        if (bankRoot.get("sortCode") != null) {
            return context.deserialize(json, BankAccountGB.class);
        }
        if (bankRoot.get("IBAN") != null) {
            return context.deserialize(json, BankAccountIBAN.class);
        }
        if (bankRoot.get("ABA") != null) {
            return context.deserialize(json, BankAccountUS.class);
        }
        if (bankRoot.get("BIC") != null) {
            return context.deserialize(json, BankAccountOther.class);
        }
        // Unknown shapes raise UnsupportedOperationException rather than Gson's
        // JsonParseException, so handlers for parse errors do not catch it.
        throw new UnsupportedOperationException("Unknown bank account type for " + json);
    }
}
