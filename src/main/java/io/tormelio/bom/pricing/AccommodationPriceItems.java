/*
 * Prices accommodation products by rate and room type, on top of the inherited extra prices.
 */
package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AccommodationPriceItems extends ProductPriceItems {

    /**
     * Price per rate per room type.
     */
    @Nonnull
    public List<AccommodationPricesByRoomType> pricePerRoomType = new ArrayList<>();
}
