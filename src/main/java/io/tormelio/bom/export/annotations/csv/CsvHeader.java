/*
 * Declares a runtime-retained annotation for fields that carries one string.
 */
package io.tormelio.bom.export.annotations.csv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CsvHeader {

    /**
     * It has no default, so every use must supply a name or the code will not compile.
     */
    String name();

}
