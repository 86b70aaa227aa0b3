/*
 * Holds the commission rules for each product category that apply when no seasonal terms override
 * them.
 */
package io.tormelio.bom.contracts;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CommissionTerms extends AbstractBom {

    @Nonnull
    public List<ProductCategoryCommission> commissionByProductCategory = new ArrayList<>();
}
