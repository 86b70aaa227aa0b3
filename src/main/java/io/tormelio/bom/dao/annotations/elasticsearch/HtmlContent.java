/*
 * Declares a marker annotation for fields that has no elements and is kept at run time, so
 * reflection can detect it.
 */
package io.tormelio.bom.dao.annotations.elasticsearch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HtmlContent {
}
