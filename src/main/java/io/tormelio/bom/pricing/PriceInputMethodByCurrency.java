package io.tormelio.bom.pricing;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

/**
 * One entry per currency. Its prices are either typed in directly or converted from
 * sourceCurrency.
 */
public class PriceInputMethodByCurrency {

    /**
     * A currency defined in the products / price catalog.
     */
    @Nonnull
    @Size(max = 3, min = 3)
    public String currency;

    @Nonnull
    public PriceInputMethod inputMethod;

    /**
     * Should be null if inputMethod is ENTERED.
     */
    @Nullable
    @Size(max = 3, min = 3)
    public String sourceCurrency;
}
