package io.tormelio.bom.pricing;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

/**
 * One pricing category, optionally narrowed to a start time. A null startTimeId covers the whole
 * day, so the same category can repeat once for each start time.
 */
public class ActivityPricesByCategory extends AbstractBom {

    /**
     * The title of the pricing category.
     */
    @Nonnull
    @Size(max = 255)
    public String title;

    /**
     * The ID of the pricing category as specified in the product.
     */
    @Nonnull
    public Long pricingCategoryId;

    /**
     * The ID of the start time as specified in the product.
     * If missing, then the price applies to the whole day.
     */
    @Nullable
    public Long startTimeId;

    /**
     * The prices by currency (there could be multiple in this list).
     */
    @Nonnull
    public List<ItemPrice> prices = new ArrayList<>();
}
