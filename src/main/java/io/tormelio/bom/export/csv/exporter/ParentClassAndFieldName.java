/*
 * Supplies an entity name made of a parent class's simple name and a field name joined by an
 * underscore, such as "Order_items" for field items on Order.
 */
package io.tormelio.bom.export.csv.exporter;

import java.lang.reflect.Field;
import java.util.function.Supplier;

final class ParentClassAndFieldName implements Supplier<String> {

    private final Class<?> parentClass;
    private final Field field;

    public ParentClassAndFieldName(Class<?> parentClass, Field field) {

        this.parentClass = parentClass;
        this.field = field;
    }

    @Override
    public String get() {
        return parentClass.getSimpleName() + "_" + field.getName();
    }
}
