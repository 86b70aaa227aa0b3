/*
 * Builds a mock vendor and a mock activity with its price items, then prints the result of a few
 * mapping calls. The vendor goes through the Elasticsearch JSON form and the activity through the
 * standard JSON form. It also prints index and history index names, looked up by Class for the
 * vendor and by class name for the activity, plus the aggregate roots.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import io.tormelio.bom.Vendor;
import io.tormelio.bom.export.csv.mocks.MockObjectFactory;
import io.tormelio.bom.products.Activity;
import io.tormelio.bom.products.Product;

/**
 * Example: maps the mock vendor and activity to JSON and back, and prints their index names.
 */
public class MappingExample {

    public static void main(String[] args) {
        MockObjectFactory factory = new MockObjectFactory();
        Vendor vendor = factory.createVendor();
        Activity activity = factory.createActivity(false);
        // The price items are built from the activity and attached before any mapping, so the
        // activity is serialised with them.
        activity.priceItems = factory.createActivityPriceItems(activity);

        String vendorJson = BomMapper.pojoToElasticsearchJson(vendor);
        System.out.println("Elasticsearch JSON of the vendor: " + vendorJson);
        // Only the title of the read-back vendor is printed, as a quick check that a field
        // survives the round trip.
        System.out.println("Read back: " + BomMapper.elasticsearchJsonToPojo(vendorJson, Vendor.class).title);
        String activityJson = BomMapper.pojoToStandardJson(activity);
        System.out.println("Standard JSON of the activity: " + activityJson);
        // The JSON is read back as the declared type Product, and the runtime class's simple name
        // shows which concrete type the mapper chose.
        System.out.println("Read back as a product: " + BomMapper.standardJsonToPojo(activityJson, Product.class).getClass().getSimpleName());

        System.out.println("Vendor index: " + IndexNameMapper.getIndexName(Vendor.class)
                + ", history index: " + IndexNameMapper.getHistoryIndexName(Vendor.class));
        // Uses the String overloads of IndexNameMapper with the class's full name, where the
        // vendor lines pass the Class itself.
        System.out.println("Activity index: " + IndexNameMapper.getIndexName(Activity.class.getName())
                + ", history index: " + IndexNameMapper.getHistoryIndexName(Activity.class.getName()));
        System.out.println("Aggregate roots: " + IndexNameMapper.getAggregateRoots());
    }
}
