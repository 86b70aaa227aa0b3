/*
 * Declares a marker annotation for fields that has no elements and is kept at run time for
 * reflection.
 */
package io.tormelio.bom.export.annotations.csv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CsvIgnore {
}
