package io.tormelio.bom.contracts;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

/**
 * percentage is validated to the range 0 through 100 inclusive. As a primitive double it reads 0
 * when unset. Both override lists start empty rather than null, so they can be iterated without a
 * null check.
 */
public class Commission extends AbstractBom {

    // Defines the default percentage for the commission.
    @DecimalMin("0.00")
    @DecimalMax("100.00")
    public double percentage;

    /**
     * Defines commission based on the commission group. If a group is included here and also in the ProductCategoryCommission,
     * the value defined here will take precedence.
     */
    @Nonnull
    public List<GroupSpecificCommission> commissionByGroup = new ArrayList<>();

    /**
     * Defines commission based on a specific product. If a product is included here and also in the ProductCategoryCommission,
     * the value defined here will take precedence. Commission for the same product can only be specified once. If it
     * is specified multiple times, then it is up to the platform to decide which commission takes precedence (e.g., the lowest or the highest).
     */
    @Nonnull
    public List<ProductSpecificCommission> commissionByProduct = new ArrayList<>();
}
