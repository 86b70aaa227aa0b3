/*
 * Carries one price in one currency, together with its optional commission and markup, each given
 * as a percentage or an amount.
 */
package io.tormelio.bom.pricing;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.math.BigDecimal;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Size;

/**
 * Specifies the amount and currency of a price. The sum of taxAmount and totalAmountExcludingTax
 * must equal totalAmountIncludingTax.
 */
public class ItemPrice extends AbstractBom {

    @Nonnull
    @Size(max = 3, min = 3)
    public String currency;

    /**
     * Amounts are non-negative with no upper bound, so excluding 100.00 plus tax 8.00 must give
     * including 108.00.
     */
    @Nonnull
    @CsvPrimitive
    @DecimalMin("0.00")
    public BigDecimal totalAmountExcludingTax;

    @Nonnull
    @CsvPrimitive
    @DecimalMin("0.00")
    public BigDecimal totalAmountIncludingTax;

    @Nonnull
    @CsvPrimitive
    @DecimalMin("0.00")
    public BigDecimal taxAmount;

    /**
     * Percentages are limited to 0 through 100 and may be null when only the amount is given.
     */
    @Nullable
    @DecimalMin("0.00")
    @DecimalMax("100.00")
    public Double commissionPercentage;

    @Nullable
    @CsvPrimitive
    @DecimalMin("0.00")
    public BigDecimal commissionAmount;

    @Nullable
    @DecimalMin("0.00")
    @DecimalMax("100.00")
    public Double markupPercentage;

    /**
     * Nullable like the percentage, so a price may carry no markup at all.
     */
    @Nullable
    @CsvPrimitive
    @DecimalMin("0.00")
    public BigDecimal markupAmount;
}
