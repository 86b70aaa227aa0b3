/*
 * Postal address as plain public fields; each text part is optional and capped at 255 characters,
 * a geographic point may be attached, and only the country code is required.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class Address extends AbstractBom {

    @Nullable
    @Size(max = 255, min = 0)
    public String addressLine1;

    @Nullable
    @Size(max = 255, min = 0)
    public String addressLine2;

    @Nullable
    @Size(max = 255, min = 0)
    public String addressLine3;

    @Nullable
    @Size(max = 255, min = 0)
    public String city;

    @Nullable
    @Size(max = 255, min = 0)
    public String state;

    @Nullable
    @Size(max = 255, min = 0)
    public String postalCode;

    /**
     * No length limit is declared, unlike the other text parts.
     */
    @Nonnull
    public String countryCode;

    @Nullable
    public GeoPoint geoPoint;

}
