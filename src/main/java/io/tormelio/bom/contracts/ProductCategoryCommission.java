package io.tormelio.bom.contracts;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.products.ProductCategory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Commission for one product category. extrasCommission and pickupDropoffCommission are nullable
 * and matter only when their type is CUSTOM. ZERO means no commission for that part. Group and
 * product entries inside a Commission take precedence over the category default.
 */
public class ProductCategoryCommission extends AbstractBom {

    @Nonnull
    public ProductCategory productCategory;

    /**
     * Allows the default commission type for extras
     * of this product category to be something different than the commission type for the product.
     */
    @Nonnull
    public CommissionType extrasCommissionType;

    /**
     * Allows the default commission type for pickups/dropoffs
     * of this product category to be something different than the commission type for the product.
     */
    @Nonnull
    public CommissionType pickupDropoffCommissionType;

    /**
     * Sets the default commission for all Products of this category.
     */
    @Nonnull
    public Commission productCommission;

    /**
     * If CommissionType.CUSTOM, sets the default commission for
     * all Extras belonging to the Products from the above category.
     */
    @Nullable
    public Commission extrasCommission;

    /**
     * If CommissionType.CUSTOM, sets the default commission for
     * pickups/dropoffs belonging to the Products from the above category.
     */
    @Nullable
    public Commission pickupDropoffCommission;
}
