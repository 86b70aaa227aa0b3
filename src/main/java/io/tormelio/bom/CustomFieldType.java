/*
 * Kinds of value a custom field may hold, from text and HTML to numbers, dates and links.
 */
package io.tormelio.bom;

public enum CustomFieldType {

    SHORT_TEXT,
    LONG_TEXT,
    HTML,
    INT,
    DOUBLE,
    BOOLEAN,
    DATE,
    DATE_AND_TIME,
    URL,
    EMAIL

}
