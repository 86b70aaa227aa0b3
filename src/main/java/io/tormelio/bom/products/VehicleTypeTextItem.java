package io.tormelio.bom.products;

import io.tormelio.bom.TextItem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

/**
 * Text of one VehicleType, tied to it by vehicleTypeId. Excerpt and description are each at most
 * 255 characters, and keywords starts empty rather than null.
 */
public class VehicleTypeTextItem extends TextItem {

    /**
     * Parent vehicle type ID.
     */
    public long vehicleTypeId;

    /**
     * Vehicle type excerpt
     */
    @Nullable @Size(max = 255, min = 0)
    public String excerpt;

    /**
     * Vehicle type description.
     */
    @Nullable @Size(max = 255, min = 0)
    public String description;

    /**
     * Vehicle type keywords.
     */
    @Nonnull
    public List<String> keywords = new ArrayList<>();
}
