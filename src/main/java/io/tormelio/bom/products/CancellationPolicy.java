/*
 * A named cancellation policy holding an optional tax and a list of penalty rules. Product holds
 * one as its default, and RoomRate may carry its own.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.pricing.Tax;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class CancellationPolicy extends AbstractBom {

    /**
     * Required title of 1 to 140 characters.
     */
    @Nonnull
    @Size(min = 1, max = 140)
    public String title;


    /**
     * Tax applicable to this cancellation policy.
     */
    @Nullable

    public Tax tax;

    /**
     * Starts as an empty list rather than null.
     */
    @Nonnull
    public List<CancellationPenaltyRule> penaltyRules = new ArrayList<>();

}
