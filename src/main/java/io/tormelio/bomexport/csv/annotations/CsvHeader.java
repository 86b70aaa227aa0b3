package io.tormelio.bomexport.csv.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as one column, with name as its header text.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CsvHeader {

    /**
     * The header's name. Columns will be created in the order that the fields are iterated.
     */
    String name();
}
