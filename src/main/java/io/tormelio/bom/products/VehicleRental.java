package io.tormelio.bom.products;

import io.tormelio.bom.Contact;
import io.tormelio.bom.Image;
import io.tormelio.bom.annotations.AggregateRoot;
import io.tormelio.bom.dao.annotations.elasticsearch.PersistTypeInformation;
import io.tormelio.bom.pricing.ProductPriceItems;
import io.tormelio.bom.pricing.VehicleRentalPriceItems;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

/**
 * Rental product of one rental company. Pickup and drop-off use the default times below, and text
 * items hold the rental and supplier details.
 */
@AggregateRoot
@PersistTypeInformation
public class VehicleRental extends Product {

    /**
     * Information about the rental and its supplier.
     */
    @Nonnull
    public List<VehicleRentalTextItem> textItems = new ArrayList<>();

    /**
     * Logo of the rental company.
     */
    @Nullable
    public Image logo;

    /**
     * Website URL of the rental company.
     */
    @Nullable @Size(min = 0, max = 255)
    public String websiteUrl;

    /**
     * Contact of the rental company providing the service.
     */
    @Nonnull
    public Contact serviceContact;

    /**
     * Default pickup time.
     */
    @Nonnull
    public LocalTime defaultPickupTime;

    /**
     * Default drop-off time.
     */
    @Nonnull
    public LocalTime defaultDropoffTime;

    /**
     * Pricing mode for this rental.
     */
    @Nonnull
    public RentalPricingMode pricingMode;

    /**
     * Actual price items.
     */
    @Nullable
    public VehicleRentalPriceItems priceItems;

    @Override
    public ProductPriceItems getProductPriceItems() {
        // May be null, since priceItems is nullable, so callers of getProductPriceItems must
        // handle a missing value.
        return priceItems;
    }
}
