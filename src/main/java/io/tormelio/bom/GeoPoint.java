/*
 * Coordinate in degrees, with latitude bounded to plus or minus 90 and longitude to plus or minus
 * 180, both inclusive.
 */
package io.tormelio.bom;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

public class GeoPoint {

    @DecimalMin("-90.00")
    @DecimalMax("90.00")
    public double latitude;

    @DecimalMin("-180.00")
    @DecimalMax("180.00")
    public double longitude;

}
