/*
 * Span split into minutes, hours, days and weeks, each constrained to be non-negative; no carrying
 * between units happens here.
 */
package io.tormelio.bom;

import javax.validation.constraints.Min;

public class Duration {

    @Min(0)
    public int minutes;

    @Min(0)
    public int hours;

    @Min(0)
    public int days;

    @Min(0)
    public int weeks;

}
