package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

/**
 * One station pair and pricing category, optionally narrowed by fare class and peak. A null
 * fareClassId or peak leaves that dimension unset.
 */
public class TransportRoutePricesByCategory {

    @Nonnull
    public Long fromStationId;

    @Nonnull
    public Long toStationId;

    /**
     * The title of the pricing category.
     */
    @Nonnull
    @Size(max = 255, min = 1)
    public String title;

    /**
     * The ID of the pricing category as specified in the product.
     */
    @Nonnull
    public Long pricingCategoryId;

    /**
     * The ID of the fare class as specified in the product.
     */
    @Nullable
    public Long fareClassId;

    /**
     * Whether peak pricing is applied.
     */
    @Nullable
    public Boolean peak;

    /**
     * The prices by currency (there could be multiple in this list).
     */
    @Nonnull
    public List<ItemPrice> prices = new ArrayList<>();
}
