/*
 * An add-on offered with a product or room type. It carries localized text, an effect on capacity,
 * a per-booking unit limit, a pricing mode and custom questions for the customer.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.CustomFieldGroupDefinition;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Min;

public class Extra extends AbstractBom {

    @Nonnull
    public List<ExtraTextItem> textItems = new ArrayList<>();


    /**
     * If false, customer MUST book this.
     */
    public boolean optional;

    /**
     * How much this extra changes the available capacity.
     */
    public int capacityModifier;

    /**
     * Null leaves the per-booking unit count unset; any value given must be at least 1.
     */
    @Nullable
    @Min(1)
    public Integer maxUnitsPerBooking;

    @Nonnull
    public ExtraPricingType pricingType;

    /**
     * Custom field group definitions put to the customer; starts as an empty list.
     */
    @Nonnull
    public List<CustomFieldGroupDefinition> questions = new ArrayList<>();
}
