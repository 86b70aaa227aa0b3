/*
 * Declares a runtime-retained annotation for fields that has one boolean flag.
 */
package io.tormelio.bom.dao.annotations.elasticsearch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MixedLanguage {

    boolean htmlContent() default false;

}
