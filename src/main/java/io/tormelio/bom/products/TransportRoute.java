package io.tormelio.bom.products;

import io.tormelio.bom.annotations.AggregateRoot;
import io.tormelio.bom.dao.annotations.elasticsearch.PersistTypeInformation;
import io.tormelio.bom.pricing.ProductPriceItems;
import io.tormelio.bom.pricing.TransportRoutePriceItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Transport route product. Its stations, legs, pricing categories and fare classes start as empty
 * lists.
 */
@AggregateRoot
@PersistTypeInformation
public class TransportRoute extends Product {

    @Nonnull
    public List<TransportRouteTextItem> textItems = new ArrayList<>();

    /**
     * This means that multiple departure times on the date span are bookable.
     */
    public boolean flexibleTickets;

    /**
     * Whether the customer also has to select a departure time.
     */
    public boolean timeSelectionRequired;

    /**
     * The pricing flags are primitives, so each defaults to false.
     */
    public boolean peakBasedPricing;


    /**
     * When true, prices depend on the fare class.
     */
    public boolean fareClassBasedPricing;


    public boolean separateReturnTicketPricing;


    public boolean ticketPerPerson;

    /**
     * Starts empty. Each leg holds its own from and to stations.
     */
    @Nonnull
    public List<TransportRouteLeg> legs = new ArrayList<>();

    @Nonnull
    public List<TransportRouteStation> endStations = new ArrayList<>();

    @Nonnull
    public List<PricingCategory> pricingCategories = new ArrayList<>();

    /**
     * Only mentioned when fareClassBasedPricing is set.
     */
    @Nonnull
    public List<FareClass> fareClasses = new ArrayList<>();

    @Nullable
    public TransportRoutePriceItems priceItems;

    /**
     * Returns the nullable priceItems field directly, so callers must handle null.
     */
    @Override
    public ProductPriceItems getProductPriceItems() {
        return priceItems;
    }
}
