/*
 * One step of a cancellation policy, pairing a non-negative hour cutoff with a penalty percentage.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;

import javax.annotation.Nonnull;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Min;

public class CancellationPenaltyRule extends AbstractBom {

    @Nonnull
    @Min(0)
    public Integer cutoffHours;

    /**
     * Bounded from 0.00 to 100.00 inclusive by the decimal constraints.
     */
    @Nonnull
    @DecimalMin("0.00")
    @DecimalMax("100.00")
    public Double percentage;

}
