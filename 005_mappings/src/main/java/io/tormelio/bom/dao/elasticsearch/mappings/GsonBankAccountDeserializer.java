package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.time.LocalDateTime;

/**
 * Chooses the concrete BankAccount subclass by which identifying field is present.
 */
final class GsonBankAccountDeserializer implements JsonDeserializer<BankAccount> {
    private final Gson gson;

    GsonBankAccountDeserializer() {
        // This Gson registers only the LocalDateTime adapter. Any other java.time or BigDecimal
        // field in a bank account uses Gson's default mapping.
        gson = new GsonBuilder()
                .registerTypeAdapter(LocalDateTime.class, new GsonLocalDateTimeDeserializer())
                .create();
    }

    @Override
    public BankAccount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Input that is not a JSON object throws IllegalStateException.
        JsonObject bankRoot = json.getAsJsonObject();
        // The checks run in this order and the first match wins, so an object with both sortCode
        // and IBAN becomes BankAccountGB. A key present with a JSON null value counts as present.
        if (bankRoot.get("institutionNumber") != null) {
            return gson.fromJson(json, BankAccountCA.class);
        }
        if (bankRoot.get("sortCode") != null) {
            return gson.fromJson(json, BankAccountGB.class);
        }
        if (bankRoot.get("IBAN") != null) {
            return gson.fromJson(json, BankAccountIBAN.class);
        }
        if (bankRoot.get("ABA") != null) {
            return gson.fromJson(json, BankAccountUS.class);
        }
        if (bankRoot.get("BIC") != null) {
            return gson.fromJson(json, BankAccountOther.class);
        }
        // This throws UnsupportedOperationException rather than JsonParseException.
        throw new UnsupportedOperationException("Unknown bank account type for " + json);
    }
}
