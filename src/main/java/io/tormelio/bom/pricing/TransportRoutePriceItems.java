package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Single-route prices start empty. returnPricePerCategoryUnit is nullable and has no initializer,
 * so it can be null rather than empty.
 */
public class TransportRoutePriceItems extends ProductPriceItems {

    /**
     * How much per pricing category unit (e.g., per adult, per child, etc.) for each possible single route.
     */
    @Nonnull
    public List<TransportRoutePricesByCategory> singlePricePerCategoryUnit = new ArrayList<>();

    /**
     * How much per pricing category unit (e.g., per adult, per child, etc.) for each possible return route.
     */
    @Nullable
    public List<TransportRoutePricesByCategory> returnPricePerCategoryUnit;
}
