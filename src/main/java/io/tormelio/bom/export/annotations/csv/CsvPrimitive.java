/*
 * Declares a runtime-retained annotation for fields that names a method as a string.
 */
package io.tormelio.bom.export.annotations.csv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CsvPrimitive {

    /**
     * Serves as the default below, so an omitted converterMethod reads back as this constant's
     * value.
     */
    String DEFAULT_CONVERTER_METHOD = "toString";

    String converterMethod() default DEFAULT_CONVERTER_METHOD;

}
