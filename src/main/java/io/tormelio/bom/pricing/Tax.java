package io.tormelio.bom.pricing;

import io.tormelio.bom.AbstractBom;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

/**
 * Defines a tax category, made up of one or more tax percentages.
 */
public class Tax extends AbstractBom {

    /**
     * The title of the tax; e.g., "CGST", "IGST", "SGST".
     */
    @Nonnull
    @Size(max = 255, min = 1)
    public String title;

    /**
     * If true, then this tax is included in the prices.
     */
    public boolean included;

    /**
     * The rounding mode applied to amounts computed for this tax.
     */
    @Nonnull
    public RoundingMode roundingMode;

    /**
     * The currency of the tax. Must be specified in three-letter ISO 4217 format.
     */
    @Nullable
    @Size(max = 3, min = 3)
    public String currency;

    /**
     * Applied in list order, and a compounding entry also taxes the taxes before it. Example on
     * 100.00: 10% gives 10.00, then a compounding 5% gives 5.50.
     */
    @Nonnull
    public List<TaxPercentage> percentages = new ArrayList<>();
}
