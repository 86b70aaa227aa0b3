/*
 * Writes one column holding the id of a BOM-typed field, read by reflection from the containing
 * object, under the entity the supplier names.
 */
package io.tormelio.bom.export.csv.exporter;

import com.google.common.collect.ImmutableList;

import io.tormelio.bom.AbstractBom;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

final class ToAbstractBomIdConverter implements FieldConverter {

    @Nonnull
    private final Supplier<String> csvEntity;

    @Nonnull
    private final Collection<String> header;

    @Nonnull
    private final Field field;

    ToAbstractBomIdConverter(@Nonnull Field field, @Nonnull Supplier<String> csvEntity, String header) {
        this.field = field;

        this.csvEntity = csvEntity;
        // The single header is fixed at construction, and getHeaders returns this one-element
        // list.
        this.header = ImmutableList.of(header);
    }

    @Override
    public void convert(@Nonnull Object containingObject, @Nonnull ExportBuffer exportBuffer) {

        try {
            AbstractBom abstractBom = (AbstractBom) field.get(containingObject);
            // A null reference and a null id both export as an empty string. Otherwise the id is
            // written in decimal, so id 42 becomes "42".
            exportBuffer.addValue(csvEntity.get(), abstractBom == null || abstractBom.id == null ? "" : Long.toString(abstractBom.id));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    @Nonnull
    public Collection<String> getHeaders() {
        return header;
    }

    @Override
    @Nonnull
    public String getCsvEntity() {
        return csvEntity.get();
    }
}
