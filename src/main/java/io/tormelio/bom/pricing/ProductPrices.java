package io.tormelio.bom.pricing;

import io.tormelio.bom.products.ProductCategory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

/**
 * Prices for one product across date ranges. title must be 1 to 140 characters, and the range list
 * starts empty.
 */
public class ProductPrices {

    @Nonnull
    public ProductCategory productCategory;

    @Nonnull
    public Long productId;

    /**
     * The title of the product for which pricing information is provided below.
     */
    @Nonnull
    @Size(min = 1, max = 140)
    public String title;

    /**
     * The prices of the product, by date range.
     */
    @Nonnull
    public List<PricesByDateRange> pricesByDateRange = new ArrayList<>();
}
