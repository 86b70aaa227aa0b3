/*
 * Builds a small mock object graph of a vendor, an activity and a transport route with their price
 * items, two price catalogs and a contract, then passes each instance the factory reports to the
 * CSV exporter. Price items are created after their products, and the catalogs and contract take
 * the finished product list.
 */
package io.tormelio.bom.export.csv.mocks;

import com.google.common.collect.Lists;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.export.csv.exporter.CsvExporter;
import io.tormelio.bom.export.csv.exporter.CsvExporterImpl;
import io.tormelio.bom.products.Activity;
import io.tormelio.bom.products.Product;
import io.tormelio.bom.products.TransportRoute;

import java.io.IOException;
import java.util.List;

/**
 * Builds a set of mock objects and exports all of them through the CSV exporter.
 */
public class Main {

    public static void main(String[] args) throws IOException {
        // The try-with-resources closes the exporter after the flush, and also when an IOException
        // is thrown.
        try (CsvExporter exporter = new CsvExporterImpl()) {

            MockObjectFactory factory = new MockObjectFactory();

            factory.createVendor();
            Activity activity1 = factory.createActivity(false);
            TransportRoute route1 = factory.createTransportRoute();
            // Price items are built from their own product and assigned back to it, so each
            // product must exist first.
            activity1.priceItems = factory.createActivityPriceItems(activity1);
            route1.priceItems = factory.createTransportRoutePriceItems(route1);
            List<Product> productList = Lists.newArrayList(activity1, route1);
            factory.createContractPriceCatalog(productList);
            factory.createRetailPriceCatalog(productList);
            factory.createContract(activity1.supplier, productList);

            for (AbstractBom bom : factory.getAllInstances()) {
                // The predicate accepts every field, so no field is excluded from the export.
                exporter.extractData(bom, field -> true);
            }

            // The flush runs once, after every instance has gone through extractData.
            exporter.flush();
        }
    }
}
