package io.tormelio.bom.pricing;

import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

/**
 * from and to are both inclusive and have no zone, and a null to leaves the range open.
 * roundingNumber is a primitive int, so it reads 0 when rounding does not use it.
 */
public class CurrencyConversionByDateRange {

    // The first date this conversion rate is valid for.
    @Nonnull
    @CsvPrimitive
    public LocalDate from;

    // The last date this conversion rate is valid for.
    // If null, the rate is open-ended.
    @Nullable
    @CsvPrimitive
    public LocalDate to;

    // The originating currency.
    @Nonnull
    @Size(max = 3)
    public String sourceCurrency;

    // The destination currency that is to be converted to.
    @Nonnull
    @Size(max = 3)
    public String destinationCurrency;

    /**
     * With LIVE_CONVERSION, conversionRate may be null. With FIXED_MIN_CONVERSION_RATE the rate is
     * a floor, not the rate that is applied.
     */
    @Nonnull
    public CurrencyConversionType conversionType;

    // The fixed rate to use when converting sourceCurrency to destinationCurrency.
    // Applies when conversionType = FIXED_CONVERSION_RATE, or
    // FIXED_MIN_CONVERSION_RATE is the minimum allowed rate.
    @Nullable
    @CsvPrimitive
    public BigDecimal conversionRate;

    // Allows specifying how the rate should be rounded after applying conversionRate.
    @Nonnull
    public RoundingType roundingSettings;

    // Used when roundingSettings is set to UP_TO_NEAREST_SPECIFIC_NUMBER.
    public int roundingNumber;
}
