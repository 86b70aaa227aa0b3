/*
 * Units for distances: meters or kilometers.
 */
package io.tormelio.bom;

public enum DistanceUnit {

    METERS,
    KILOMETERS;

}
