package io.tormelio.bom.products;

import io.tormelio.bom.annotations.AggregateRoot;
import io.tormelio.bom.dao.annotations.elasticsearch.PersistTypeInformation;
import io.tormelio.bom.pricing.AccommodationPriceItems;
import io.tormelio.bom.pricing.ProductPriceItems;

import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Size;

/**
 * Accommodation product. getProductPriceItems returns its own AccommodationPriceItems field.
 */
@AggregateRoot
@PersistTypeInformation
public class Accommodation extends Product {

    /**
     * Unlike the list fields below, this one has no initializer, so it stays null until assigned.
     */
    @Nonnull
    public List<AccommodationTextItem> textItems;

    /**
     * Check-in and check-out times are required but have no default, so both must be set.
     */
    @Nonnull
    public LocalTime checkInTime;

    @Nonnull
    public LocalTime checkOutTime;

    @Nullable
    public Integer rating;


    /**
     * Whether a 'City Tax' is applicable.
     */
    public boolean useLodgingTax;

    /**
     * Amount for City Tax. Only useful when useLodgingTax is true.
     */
    @Nullable
    @DecimalMin("0.00")
    public BigDecimal lodgingTaxAmount;
    /**
     * Currency code of the amount provided in 'lodgingTaxAmount'. Only useful when useLodgingTax is true.
     */
    @Nullable
    @Size(min = 3, max = 3)
    public String lodgingTaxCurrency;


    @Nonnull
    public List<RoomType> roomTypes = new ArrayList<>();

    /**
     * A list of room rates and their offer restrictions.
     */
    @Nonnull
    public List<RoomRate> roomRates = new ArrayList<>();

    @Nullable
    public AccommodationPriceItems priceItems;

    /**
     * Returns the nullable priceItems as is, so callers may get null.
     */
    @Override
    public ProductPriceItems getProductPriceItems() {
        return priceItems;
    }
}
