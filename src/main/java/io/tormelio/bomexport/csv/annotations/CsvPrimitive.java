package io.tormelio.bomexport.csv.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Values annotated with this will be written as is in the .csv file by invoking a method on the type
 * ({@link Object#toString()} for instance).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CsvPrimitive {
    String DEFAULT_CONVERTER_METHOD = "toString";
    /**
     * Name of the method invoked on the field value to produce its cell text, toString by default.
     */
    String converterMethod() default DEFAULT_CONVERTER_METHOD;
}
