package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Min;

/**
 * A price category that can be priced for, like 'Adult' or 'Child'.
 * masterCategoryId determines which category sets limits to this category.
 * Eg. in a case where each adult can bring 1 child, child needs to have masterCategoryId of Adults id and maxPerEachMaster of 1.
 */
public class PricingCategory extends AbstractBom {

    @Nonnull
    public List<PricingCategoryTextItem> textItems = new ArrayList<>();

    public boolean ageQualified;

    /**
     * If pricing category is age qualified, this field is not nullable.
     */
    @Nullable
    @Min(0)
    public Integer minAge;

    @Nullable
    @Min(0)
    public Integer maxAge;


    /**
     * A primitive flag, so it defaults to false.
     */
    public boolean maxQuantityDependsOnAnother;

    /**
     * Id of the category that limits this one. In the class example, Child holds Adult's id here.
     */
    @Nullable
    public Long masterCategoryId;

    /**
     * Nullable. For example, with 2 here and 3 master units booked, up to 6 are allowed.
     */
    @Nullable
    public Integer maxPerEachMaster;

}
