/*
 * Applies the inherited per-category commission terms only between a start and an end day of the
 * year.
 */
package io.tormelio.bom.contracts;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

public class SeasonalCommissionTerms extends CommissionTerms {

    /**
     * Months run from 1 to 12 and days from 1 to 31.
     */
    @Min(1)
    @Max(12)
    public int startMonth;

    @Min(1)
    @Max(31)
    public int startDay;

    @Min(1)
    @Max(12)
    public int endMonth;

    @Min(1)
    @Max(31)
    public int endDay;
}
