/*
 * Holds the prices a seller offers, grouped by supplier, together with the currency conversion
 * rules.
 */
package io.tormelio.bom.pricing;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class RetailPriceCatalog extends AbstractBom {

    @Nonnull
    @Size(max = 255, min = 1)
    public String title;

    /**
     * Each entry gives one supplier's product prices and how each currency is input.
     */
    @Nonnull
    public List<PricesBySupplier> pricesBySupplier = new ArrayList<>();

    /**
     * These rules are used for currencies whose input method is CONVERTED.
     */
    @Nonnull
    public List<CurrencyConversionByDateRange> currencyConversionsByDateRange = new ArrayList<>();
}
