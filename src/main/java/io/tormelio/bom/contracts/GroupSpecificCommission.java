/*
 * Pairs one commission group with its own percentage, overriding the category default for products
 * in that group.
 */
package io.tormelio.bom.contracts;

import io.tormelio.bom.AbstractBom;

import javax.annotation.Nonnull;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

public class GroupSpecificCommission extends AbstractBom {

    @Nonnull
    public CommissionGroup commissionGroup;

    /**
     * Bounded from 0 to 100, like the default percentage in Commission.
     */
    @DecimalMin("0.00")
    @DecimalMax("100.00")
    public double percentage;
}
