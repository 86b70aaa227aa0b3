package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Duration;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A {@link VehicleType} represents a bookable ACRISS vehicle category, e.g. ECAR.
 */
public class VehicleType extends AbstractBom {

    /**
     * Texts describing the vehicles of this type.
     */
    @Nonnull
    public List<VehicleTypeTextItem> textItems = new ArrayList<>();

    /**
     * Vehicle example
     */
    @Nullable
    public String exampleCarModel;

    /**
     * Booking cutoff time
     */
    @Nonnull
    public Duration bookingCutoff;

    /**
     * CO2 emission
     */
    public double co2Emission;

    /**
     * Fuel economy
     */
    public double fuelEconomy;

    /**
     * Passenger capacity this vehicle is fit for.
     */
    public Integer passengerCapacity;

    /**
     * Number of pieces of luggage this vehicle is fit for.
     */
    public Integer luggageCapacity;

    /**
     * Min driver age for this vehicle.
     */
    public Integer minDriverAge;

    /**
     * Number of doors
     */
    public Integer doorCount;

    /**
     * Whether rental restrictions apply.
     */
    public boolean rentalRestrictions = false;

    /**
     * Minimum rental duration.
     */
    public Duration minRentalDuration;

    /**
     * Maximum rental duration.
     */
    public Duration maxRentalDuration;

    /**
     * ACRISS Category
     */
    @Nullable
    public VehicleAcrissCategory acrissCategory;

    /**
     * ACRISS Type
     */
    @Nullable
    public VehicleAcrissType acrissType;

    /**
     * Transmission type
     */
    @Nullable
    public VehicleTransmissionType transmissionType;

    /**
     * Drive type
     */
    @Nullable
    public VehicleDriveType driveType;

    /**
     * Fuel type
     */
    @Nullable
    public VehicleFuelType fuelType;

    /**
     * Air conditioning?
     */
    public boolean airConditioning;

    /**
     * Associated extras.
     */
    @Nonnull
    public List<Extra> extras = new ArrayList<>();
}
