package io.tormelio.bom.pricing;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

/**
 * One rate of one room type. The entry is keyed by roomTypeId plus roomRateId, so a room type with
 * two rates gives two entries. prices may hold several currencies.
 */
public class AccommodationPricesByRoomType {

    // The title of the room type. Example: "THE EXECUTIVE ROOM"
    @Nonnull
    @Size(max = 255)
    public String title;

    // The unique id of the room type used in the product.
    @Nonnull
    public Long roomTypeId;

    // The unique id of the room type's rate used in the product.
    @Nonnull
    public Long roomRateId;

    /**
     * The prices by currency (there could be multiple in this list).
     */
    @Nonnull
    public List<ItemPrice> prices = new ArrayList<>();

}
