/*
 * Pairs one product with its own commission percentage, overriding both the group and the category
 * defaults for it.
 */
package io.tormelio.bom.contracts;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.products.Product;

import javax.annotation.Nonnull;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

public class ProductSpecificCommission extends AbstractBom {

    @Nonnull
    public Product product;

    /**
     * Bounded from 0 to 100, so 12.5 means twelve and a half percent.
     */
    @DecimalMin("0.00")
    @DecimalMax("100.00")
    public double percentage;
}
