package io.tormelio.bom.pricing;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

/**
 * currency must be exactly three characters. Each ItemPrice still carries its own currency.
 * productPrices starts empty rather than null.
 */
public class ContractPriceCatalog extends AbstractBom {

    /**
     * A title for the price catalog.
     */
    @Nonnull
    @Size(max = 255)
    public String title;

    /**
     * The currency of the prices in this catalog.
     * Must be specified in three-letter ISO 4217 format.
     */
    @Nonnull
    @Size(max = 3, min = 3)
    public String currency;

    /**
     * Pricing information will be specified separately for each product, for each date range.
     */
    @Nonnull
    public List<ProductPrices> productPrices = new ArrayList<>();
}
