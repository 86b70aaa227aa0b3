/*
 * Base for every per-product price shape, sharing the list of extra prices.
 */
package io.tormelio.bom.pricing;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class ProductPriceItems extends AbstractBom {

    /**
     * Each entry prices one extra by its ID, in one or more currencies.
     */
    @Nonnull
    public List<ExtraPricing> extraPrices = new ArrayList<>();
}
