/*
 * Attaches one set of product price items to an inclusive date range.
 */
package io.tormelio.bom.pricing;

import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.time.LocalDate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PricesByDateRange {

    /**
     * The starting date (inclusive).
     */
    @Nonnull
    @CsvPrimitive
    public LocalDate from;

    /**
     * The end date (inclusive).
     */
    @Nullable
    @CsvPrimitive
    public LocalDate to;

    /**
     * Its concrete subclass decides the shape, such as accommodation, activity, transport route or
     * vehicle rental prices.
     */
    @Nonnull
    public ProductPriceItems productPriceItems;
}
