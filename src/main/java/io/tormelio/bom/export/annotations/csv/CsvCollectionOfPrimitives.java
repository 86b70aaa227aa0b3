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
public @interface CsvCollectionOfPrimitives {

    /**
     * Serves as the default below, so code can compare converterMethod() against it to tell an
     * unset value from a chosen one.
     */
    String DEFAULT_METHOD = "toString";

    String converterMethod() default DEFAULT_METHOD;

}
