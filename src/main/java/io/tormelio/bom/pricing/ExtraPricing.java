package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Refers to the extra only by extraId. prices may hold several currencies.
 */
public class ExtraPricing {

    /**
     * The ID of the related extra used in the product.
     */
    @Nonnull
    public Long extraId;

    /**
     * The prices for the extra in various currencies (there could be multiple in this list).
     */
    @Nonnull
    public List<ItemPrice> prices = new ArrayList<>();
}
