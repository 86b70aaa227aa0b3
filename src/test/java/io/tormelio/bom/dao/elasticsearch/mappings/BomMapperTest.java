/*
 * Checks BomMapper's two JSON forms, the Elasticsearch form and the standard form, by writing
 * objects built from MockObjectFactory and reading them back, together with IndexNameMapper's
 * naming of aggregate roots and the deserializers that pick a subclass from the fields present.
 * Each written document is checked as text for its exact shape and then read back through its
 * abstract type, so subclass choice is exercised too.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.util.concurrent.UncheckedExecutionException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.tormelio.bom.Address;
import io.tormelio.bom.BankAccount;
import io.tormelio.bom.BankAccountCA;
import io.tormelio.bom.BankAccountGB;
import io.tormelio.bom.BankAccountUS;
import io.tormelio.bom.Vendor;
import io.tormelio.bom.export.csv.mocks.MockObjectFactory;
import io.tormelio.bom.pricing.AccommodationPriceItems;
import io.tormelio.bom.pricing.ProductPriceItems;
import io.tormelio.bom.pricing.VehicleRentalPriceItems;
import io.tormelio.bom.products.Accommodation;
import io.tormelio.bom.products.Activity;
import io.tormelio.bom.products.Product;
import io.tormelio.bom.products.TransportRoute;
import io.tormelio.bom.products.VehicleRental;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class BomMapperTest {

    private final MockObjectFactory factory = new MockObjectFactory();

    /**
     * A parent is set so a nested vendor reference is written; the Elasticsearch form keeps only
     * its id.
     */
    private Vendor vendorWithParent() {
        Vendor vendor = factory.createVendor();
        vendor.parent = factory.createVendor();
        return vendor;
    }

    private Activity activity() {
        Activity activity = factory.createActivity(false);
        activity.priceItems = factory.createActivityPriceItems(activity);
        // Trailing zero on purpose: BigDecimal.equals compares scale, so reading back 12.5 instead
        // of 12.50 fails the check.
        activity.priceItems.pricePerCategoryUnit.get(0).prices.get(0).taxAmount = new BigDecimal("12.50");
        return activity;
    }

    /**
     * Compares against literals, so it relies on the factory's fixed bank account and coordinates;
     * the parent is checked by id alone, as that is all the Elasticsearch form keeps.
     */
    private static void assertSameVendor(Vendor expected, Vendor actual) {
        assertEquals(expected.title, actual.title);
        assertEquals(expected.created, actual.created);
        assertInstanceOf(BankAccountUS.class, actual.company.bankAccount);
        assertEquals("123456789", ((BankAccountUS) actual.company.bankAccount).ABA);
        assertEquals(44.170573, actual.serviceAddress.geoPoint.latitude);
        assertEquals(-93.979516, actual.serviceAddress.geoPoint.longitude);
        assertEquals(44.170573, actual.company.bankAccount.ownerAddress.geoPoint.latitude);
        assertEquals(-93.979516, actual.company.bankAccount.ownerAddress.geoPoint.longitude);
        assertEquals(expected.parent.id, actual.parent.id);
    }

    /**
     * assertInstanceOf both checks and casts, so a wrong subclass fails before any field is
     * compared.
     */
    private static void assertSameActivity(Activity expected, Product actual) {
        Activity activity = assertInstanceOf(Activity.class, actual);
        assertEquals(new BigDecimal("12.50"), activity.priceItems.pricePerCategoryUnit.get(0).prices.get(0).taxAmount);
        assertEquals(expected.startTimes.get(1).time, activity.startTimes.get(1).time);
        assertEquals(expected.travelDirections.origin.latitude, activity.travelDirections.origin.latitude);
        assertEquals(expected.supplier.id, activity.supplier.id);
    }

    @Test
    void vendorRoundTripsThroughElasticsearchJson() {
        Vendor vendor = vendorWithParent();
        String json = BomMapper.pojoToElasticsearchJson(vendor);
        assertTrue(json.contains("\"created\":\"" + DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(vendor.created) + "\""), json);
        assertTrue(json.contains("\"geoPoint\":{\"lat\":44.170573,\"lon\":-93.979516}"), json);
        assertTrue(json.contains("\"parent\":{\"id\":" + vendor.parent.id + "}"), json);
        // Null fields are left out, so neither a null nor the unset addressLine2 key appears.
        assertFalse(json.contains("null") || json.contains("addressLine2"), json);
        assertSameVendor(vendor, BomMapper.elasticsearchJsonToPojo(json, Vendor.class));
    }

    @Test
    void activityRoundTripsThroughElasticsearchJsonAsAProduct() {
        Activity activity = activity();
        String json = BomMapper.pojoToElasticsearchJson(activity);
        assertTrue(json.contains("\"supplier\":{\"id\":" + activity.supplier.id + "}"), json);
        // Start times are written in BomMapper's time pattern, checked here as exact text.
        assertTrue(json.contains("\"time\":\"133000.000\""), json);
        // Read back as Product, so the deserializer must choose Activity from the fields alone.
        assertSameActivity(activity, BomMapper.elasticsearchJsonToPojo(json, Product.class));
    }

    @Test
    void rootsRoundTripThroughStandardJson() {
        Vendor vendor = vendorWithParent();
        String json = BomMapper.pojoToStandardJson(vendor);
        // Unlike the Elasticsearch form, the standard form writes geo points under their field
        // names latitude and longitude.
        assertTrue(json.contains("\"geoPoint\":{\"latitude\":44.170573,\"longitude\":-93.979516}"), json);
        assertSameVendor(vendor, BomMapper.standardJsonToPojo(json, Vendor.class));
        Activity activity = activity();
        assertSameActivity(activity, BomMapper.standardJsonToPojo(BomMapper.pojoToStandardJson(activity), Product.class));
    }

    @Test
    void indexNamesComeFromTheAggregateRoot() {
        assertEquals("vendor", IndexNameMapper.getIndexName(Vendor.class));
        // Vendor's index name and type are both vendor.
        assertEquals("vendor", IndexNameMapper.getIndexType(Vendor.class));
        // History lookups take a fully qualified class name; for Activity the history index is the
        // index name plus _history, while the type stays the plain name.
        assertEquals("activity_history", IndexNameMapper.getHistoryIndexName("io.tormelio.bom.products.Activity"));
        assertEquals("activity", IndexNameMapper.getHistoryIndexType("io.tormelio.bom.products.Activity"));
        assertEquals(new HashSet<>(Arrays.asList(Vendor.class, Accommodation.class, Activity.class, TransportRoute.class, VehicleRental.class)),
                new HashSet<>(IndexNameMapper.getAggregateRoots()));
        // The size check catches a duplicate that the set comparison would hide.
        assertEquals(5, IndexNameMapper.getAggregateRoots().size());
    }

    @Test
    void classesThatAreNoAggregateRootAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> IndexNameMapper.getIndexName(Address.class));
        // The lookup by class name reports the same refusal wrapped in Guava's
        // UncheckedExecutionException, not as IllegalArgumentException.
        assertThrows(UncheckedExecutionException.class, () -> IndexNameMapper.getIndexType("io.tormelio.bom.Address"));
        assertThrows(IllegalArgumentException.class, () -> BomMapper.pojoToElasticsearchJson(new Address()));
        // Both JSON writers refuse an object whose class is not an aggregate root.
        assertThrows(IllegalArgumentException.class, () -> BomMapper.pojoToStandardJson(new Address()));
    }

    @Test
    void deserializersChooseTheSubclassByItsFields() {
        // sortCode with IBAN selects the GB account, and institutionNumber alone the CA one.
        assertInstanceOf(BankAccountGB.class, BomMapper.elasticsearchJsonToPojo("{\"sortCode\":\"1\",\"IBAN\":\"2\"}", BankAccount.class));
        assertInstanceOf(BankAccountCA.class, BomMapper.standardJsonToPojo("{\"institutionNumber\":\"1\"}", BankAccount.class));
        // checkInTime decides Accommodation even though the type value names no known product.
        assertInstanceOf(Accommodation.class, BomMapper.elasticsearchJsonToPojo("{\"type\":\"Unknown\",\"checkInTime\":\"140000.000\"}", Product.class));
        assertInstanceOf(TransportRoute.class, BomMapper.elasticsearchJsonToPojo("{\"legs\":[]}", Product.class));
        // A nested product is written as its id and type.
        Product nested = BomMapper.elasticsearchJsonToPojo("{\"id\":3,\"type\":\"VehicleRental\"}", Product.class);
        assertInstanceOf(VehicleRental.class, nested);
        assertEquals(3L, nested.id);
        // The price items deserializer is registered on a plain Gson here, so it is tested without
        // BomMapper.
        Gson gson = new GsonBuilder().registerTypeAdapter(ProductPriceItems.class, new GsonProductPriceItemsDeserializer()).create();
        assertInstanceOf(AccommodationPriceItems.class, gson.fromJson("{\"pricePerRoomType\":[]}", ProductPriceItems.class));
        assertInstanceOf(VehicleRentalPriceItems.class, gson.fromJson("{\"pricePerVehicleType\":[]}", ProductPriceItems.class));

        // Fields that fit no subclass, or a type name that matches none, are refused with
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> BomMapper.elasticsearchJsonToPojo("{\"ownerName\":\"x\"}", BankAccount.class));
        assertThrows(UnsupportedOperationException.class, () -> BomMapper.elasticsearchJsonToPojo("{\"type\":\"Hotel\"}", Product.class));
        assertThrows(UnsupportedOperationException.class, () -> gson.fromJson("{\"extraPrices\":[]}", ProductPriceItems.class));
    }
}
