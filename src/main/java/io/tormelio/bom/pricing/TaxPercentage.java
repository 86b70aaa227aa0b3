package io.tormelio.bom.pricing;

import io.tormelio.bom.AbstractBom;

import javax.annotation.Nonnull;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Size;

/**
 * A single tax percentage belonging to a tax, such as a local sales tax of 2.5%.
 */
public class TaxPercentage extends AbstractBom {

    /**
     * The title of the TaxPercentage. Example: "Fuel Surcharge".
     */
    @Nonnull
    @Size(max = 255, min = 1)
    public String title;

    /**
     * The percentage of the tax that is to be applied in each transaction (e.g., 2.5).
     */
    @Nonnull
    @DecimalMin("0.00")
    @DecimalMax("100.00")
    public Double percentage;

    /**
     * If true, then the percentage value will be compounding with the amount of
     * taxes added by the previous tax percentages in the list.
     *
     * Otherwise, it is applied to the total prior to adding taxes.
     */
    public boolean compounding;
}
