/*
 * Converts aggregate-root objects to JSON with Jackson and reads JSON back into them with Gson, in
 * two flavours: one for Elasticsearch documents and one standard. Each serialization builds a
 * fresh ObjectMapper, registers a modifier built from the object being written plus the shared
 * value serializers, then goes through one helper that turns Jackson's checked failure into a
 * runtime one. Deserialization reuses two lazily built Gson instances. Only the Elasticsearch one
 * has a GeoPoint adapter, matching the GeoPoint serializer that only the Elasticsearch writer
 * registers.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.RuntimeJsonMappingException;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.BankAccount;
import io.tormelio.bom.GeoPoint;
import io.tormelio.bom.annotations.AggregateRoot;
import io.tormelio.bom.products.Product;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BomMapper {
    private static final Logger log = LoggerFactory.getLogger(BomMapper.class);

    /**
     * Pattern shared with the Gson LocalTime reader: 14:05:09.250 is written as "140509.250", with
     * no separators between hour, minute and second.
     */
    public static final String TIME_FORMAT = "HHmmss.SSS";

    private BomMapper() {
    }

    // --- Deserializers --
    private static final Supplier<Gson> elasticsearchGsonSupplier = Suppliers.memoize(() -> new GsonBuilder()
        .registerTypeAdapter(LocalDateTime.class, new GsonLocalDateTimeDeserializer())
        .registerTypeAdapter(LocalDate.class, new GsonLocalDateDeserializer())
        .registerTypeAdapter(LocalTime.class, new GsonLocalTimeDeserializer())
        .registerTypeAdapter(BigDecimal.class, new GsonBigDecimalDeserializer())
        .registerTypeAdapter(GeoPoint.class, new GsonGeoPointDeserializer())
        .registerTypeAdapter(BankAccount.class, new GsonBankAccountDeserializer())
        .registerTypeAdapter(Product.class, new GsonProductDeserializer())
        .create());

    /**
     * Same adapters as the Elasticsearch Gson above minus GeoPoint, so GeoPoint fields here are
     * read without that adapter. Memoize builds each Gson on the first get and hands back that
     * same instance afterwards.
     */
    private static final Supplier<Gson> standardGsonSupplier = Suppliers.memoize(() -> new GsonBuilder()
        .registerTypeAdapter(LocalDateTime.class, new GsonLocalDateTimeDeserializer())
        .registerTypeAdapter(LocalDate.class, new GsonLocalDateDeserializer())
        .registerTypeAdapter(LocalTime.class, new GsonLocalTimeDeserializer())
        .registerTypeAdapter(BigDecimal.class, new GsonBigDecimalDeserializer())
        .registerTypeAdapter(BankAccount.class, new GsonBankAccountDeserializer())
        .registerTypeAdapter(Product.class, new GsonProductDeserializer())
        .create());


    // --- Serializers -------

    private static String jacksonSerialize(final ObjectMapper objectMapper, final AbstractBom aggregateRoot) {
        try {
            return objectMapper.writeValueAsString(aggregateRoot);
        } catch (JsonProcessingException jpe) {
            // The message names the runtime class and id so a failure can be traced to one object;
            // the original exception is logged with it.
            String message = "There was an error while serializing " + aggregateRoot.getClass() + " id=" + aggregateRoot.id;
            log.error(message, jpe);
            // Turns the checked JsonProcessingException into an unchecked one, so the public
            // methods need no throws clause.
            throw new RuntimeJsonMappingException(message);
        }
    }

    @Nonnull
    public static String pojoToElasticsearchJson(@Nonnull final AbstractBom aggregateRoot) {
        // Rejects with IllegalArgumentException any object whose runtime class lacks
        // @AggregateRoot, before any mapper is built.
        Preconditions.checkArgument(aggregateRoot.getClass().getAnnotation(AggregateRoot.class) != null);
        // A new mapper per call, because the serializer modifier registered next is constructed
        // with this very object.
        ObjectMapper objectMapper = new ObjectMapper();
        // Null properties are left out of the output entirely instead of being written as null.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.registerModule(new SimpleModule()
            .setSerializerModifier(new JacksonElasticsearchSerializerModifier(aggregateRoot)));

        SimpleModule module = new SimpleModule();
        module.addSerializer(new JacksonLocalDateTimeSerializer());
        module.addSerializer(new JacksonLocalDateSerializer());
        module.addSerializer(new JacksonLocalTimeSerializer());
        module.addSerializer(new JacksonBigDecimalSerializer());
        // Only the Elasticsearch writer registers a GeoPoint serializer; it pairs with the
        // GeoPoint adapter in the Elasticsearch Gson.
        module.addSerializer(new JacksonGeoPointSerializer());
        objectMapper.registerModule(module);
        return jacksonSerialize(objectMapper, aggregateRoot);
    }

    @Nonnull
    public static String pojoToStandardJson(@Nonnull final AbstractBom aggregateRoot) {
        Preconditions.checkArgument(aggregateRoot.getClass().getAnnotation(AggregateRoot.class) != null);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.registerModule(new SimpleModule()
            .setSerializerModifier(new JacksonGeneralSerializerModifier(aggregateRoot)));

        SimpleModule module = new SimpleModule();
        module.addSerializer(new JacksonLocalDateTimeSerializer());
        module.addSerializer(new JacksonLocalDateSerializer());
        module.addSerializer(new JacksonLocalTimeSerializer());
        module.addSerializer(new JacksonBigDecimalSerializer());
        // There is no GeoPoint serializer here, so GeoPoint values take Jackson's default bean
        // handling, in step with the standard Gson, which has no GeoPoint adapter either.
        objectMapper.registerModule(module);
        return jacksonSerialize(objectMapper, aggregateRoot);
    }


    // --- Deserialize --

    @Nonnull
    public static <T extends AbstractBom> T standardJsonToPojo(
        @Nonnull final String jsonString,
        @Nonnull final Class<T> clazz) {
        // Gson picks the concrete Product and BankAccount subclasses through the registered
        // adapters, so abstract fields of those types can be filled.
        return standardGsonSupplier.get().fromJson(jsonString, clazz);
    }

    @Nonnull
    public static <T extends AbstractBom> T standardJsonToPojo(
        @Nonnull final JsonObject jsonObject,
        @Nonnull final Class<T> clazz) {
        // Same as the String overload, but for a tree that has already been parsed, so the text is
        // not parsed a second time.
        return standardGsonSupplier.get().fromJson(jsonObject, clazz);
    }

    @Nonnull
    public static <T extends AbstractBom> T elasticsearchJsonToPojo(
        @Nonnull final String jsonString,
        @Nonnull final Class<T> clazz) {
        // Reads the Elasticsearch shape, where GeoPoint values go through the GeoPoint adapter
        // registered only in this Gson.
        return elasticsearchGsonSupplier.get().fromJson(jsonString, clazz);
    }

    @Nonnull
    public static <T extends AbstractBom> T elasticsearchJsonToPojo(
        @Nonnull final JsonObject jsonObject,
        @Nonnull final Class<T> clazz) {
        return elasticsearchGsonSupplier.get().fromJson(jsonObject, clazz);
    }


}
