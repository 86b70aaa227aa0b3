package io.tormelio.bomexport.csv.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * For a field of type {@link java.util.Collection} with primitive elements,
 * will serialize the fields by invoking a method on the collection elements
 * and separate the results using a comma.
 * <p>
 *     Since collections of primitives lack a key, it is not possible to provide a {@link CsvHeader}
 *     for them and this annotation is required for fields that have a {@link java.util.Collection} type.
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CsvCollectionOfPrimitives {

    String DEFAULT_METHOD = "toString";

    /**
     * Name of the method invoked on each element. The results are joined with commas, and toString
     * is used when none is given.
     */
    String converterMethod() default DEFAULT_METHOD;
}
