/*
 * Returns a class's simple name on each call, which serves as the entity name for single-value
 * columns.
 */
package io.tormelio.bom.export.csv.exporter;

import java.util.function.Supplier;

final class SimpleClassName implements Supplier<String> {

    private final Class<?> clazz;

    SimpleClassName(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public String get() {
        return clazz.getSimpleName();
    }
}
