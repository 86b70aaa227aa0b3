/*
 * A transport fare class carrying only localized text; TransportRoute lists these for
 * fare-class-based pricing.
 */
package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * A single class of transport.
 */
public class FareClass extends AbstractBom {

    @Nonnull
    public List<FareClassTextItem> textItems = new ArrayList<>();


}
