/*
 * Turns a collection-of-BOMs field into link rows, one per element, each pairing the parent BOM's
 * id with the element's id. Nothing is written for a null or empty collection.
 */
package io.tormelio.bom.export.csv.exporter;

import com.google.common.base.Preconditions;

import io.tormelio.bom.AbstractBom;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

final class ToListOfBomIdsConverter implements FieldConverter {

    @Nonnull
    private final Field field;
    @Nonnull
    private final Supplier<String> csvEntity;
    @Nonnull
    private final Collection<String> headers;


    ToListOfBomIdsConverter(@Nonnull Field field, @Nonnull Supplier<String> csvEntity, @Nonnull Collection<String> headers) {
        this.field = field;
        this.csvEntity = csvEntity;
        this.headers = headers;

    }

    @SuppressWarnings("unchecked") // We know it's a collection, we just can't check its type
    @Override
    public void convert(@Nonnull Object containingObject, @Nonnull ExportBuffer exportBuffer) {

        // Only a BOM parent has an id for the first column, so any other containing object is
        // rejected with IllegalArgumentException.
        Preconditions.checkArgument(containingObject instanceof AbstractBom, "Only BOMs can contain collections of BOMs");
        AbstractBom parentBom = (AbstractBom) containingObject;
        Collection<? extends AbstractBom> collection;
        try {
            collection = (Collection<? extends AbstractBom>) field.get(containingObject);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        if (collection == null || collection.isEmpty()) {
            return;
        }

        // The row entity is derived from the parent's runtime class, so for a subclass instance it
        // can differ from the name getCsvEntity reports.
        String csvEntity = new ParentClassAndFieldName(parentBom.getClass(), field).get();

        for (AbstractBom bom : collection) {
            // For example, parent id 5 with elements of ids 8 and 9 gives rows ("5","8") and
            // ("5","9").
            exportBuffer.addRow(csvEntity, Long.toString(parentBom.id), Long.toString(bom.id));
        }

    }

    @Override
    @Nonnull
    public Collection<String> getHeaders() {
        return headers;
    }

    @Override
    @Nonnull
    public String getCsvEntity() {
        return csvEntity.get();
    }
}
