package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Address;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TransportRouteStation extends AbstractBom {

    /**
     * To be used for displaying station names.
     */
    @Nonnull
    public List<TransportRouteStationTextItem> textItems = new ArrayList<>();

    /**
     * Nullable, unlike Location.address, which is required.
     */
    @Nullable
    public Address address;

    /**
     * Whether this station is at an airport.
     */
    public boolean airportStation;

    /**
     * A primitive flag, so it defaults to false.
     */
    public boolean pickupStation;

    /**
     * To choose where the passenger is picked up.
     */
    @Nonnull
    public List<LocationGroup> pickupLocationGroups = new ArrayList<>();



}
