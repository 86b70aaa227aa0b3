/*
 * Declares a runtime-retained annotation for types that names two fields by string.
 */
package io.tormelio.bom.dao.annotations.elasticsearch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface GeoPoint {

    /**
     * If the annotation leaves this out, a reader gets "latitude"; the same holds for "longitude"
     * below.
     */
    String latitudeFieldName() default "latitude";

    String longitudeFieldName() default "longitude";
}
