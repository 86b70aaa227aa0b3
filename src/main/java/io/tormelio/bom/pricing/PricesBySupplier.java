package io.tormelio.bom.pricing;

import io.tormelio.bom.Vendor;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Pairs one supplier's product prices with the currency input rules the seller chose. Both lists
 * start empty rather than null.
 */
public class PricesBySupplier {

    @Nonnull
    public Vendor supplier;

    @Nonnull
    public List<ProductPrices> productPrices = new ArrayList<>();

    // Allows the seller to choose a specific currency for the
    // prices defined in the price catalog. The prices
    // can be input directly in this currency, or can be
    // input in the currency of the supplier and converted
    // into this currency.
    @Nonnull
    public List<PriceInputMethodByCurrency> inputMethodsByCurrency= new ArrayList<>();
}
