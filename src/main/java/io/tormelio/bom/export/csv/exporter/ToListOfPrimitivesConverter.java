/*
 * Turns a collection field of simple values on a BOM into rows, one per element, pairing the
 * parent's id with a string made by calling a named no-argument method on the element. The method
 * name is fixed at construction from the field's annotation. The method itself is looked up
 * against each element's runtime class, so mixed element types work as long as each has that
 * method. Nothing is written for a null or empty collection.
 */
package io.tormelio.bom.export.csv.exporter;

import com.google.common.base.Preconditions;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bomexport.csv.annotations.CsvCollectionOfPrimitives;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

final class ToListOfPrimitivesConverter implements FieldConverter {
    @Nonnull
    private final Field field;
    @Nonnull
    private final Supplier<String> csvEntity;
    @Nonnull
    private final String methodName;
    @Nonnull
    private final Collection<String> headers;


    ToListOfPrimitivesConverter(@Nonnull Field field, @Nonnull Supplier<String> csvEntity, @Nonnull Collection<String> headers) {
        this.field = field;
        this.csvEntity = csvEntity;
        // The converter method comes from @CsvCollectionOfPrimitives and defaults to toString. It
        // is resolved per element, against the element's class.
        CsvCollectionOfPrimitives csvPrimitive = field.getAnnotation(CsvCollectionOfPrimitives.class);


        // Without the annotation, the annotation's declared default method name applies.
        String methodName = CsvCollectionOfPrimitives.DEFAULT_METHOD;
        if (csvPrimitive != null) {
            methodName = csvPrimitive.converterMethod();
        }

        this.methodName = methodName;
        this.headers = headers;
    }

    @Override
    public void convert(@Nonnull Object containingObject, @Nonnull ExportBuffer exportBuffer) {

        // A BOM parent is required because its id fills the first column of each row; other
        // objects raise IllegalArgumentException.
        Preconditions.checkArgument(containingObject instanceof AbstractBom, "Only BOMs can contain collections of primitives");
        AbstractBom parentBom = (AbstractBom) containingObject;
        Collection<?> collection;
        try {
            collection = (Collection<?>) field.get(containingObject);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        if (collection == null || collection.isEmpty()) {
            return;
        }

        String csvEntity = new ParentClassAndFieldName(parentBom.getClass(), field).get();

        try {
            for (Object o : collection) {
                // Each element and each method result must be non-null, since the element's class
                // and the result's toString are used directly. For parent id 7 and tags "a" and
                // "b", with a method returning the string itself, the rows are ("7","a") and
                // ("7","b").
                final Object methodResult = FieldToStringConverter.getMethod(methodName, o.getClass()).invoke(o);
                exportBuffer.addRow(csvEntity, Long.toString(parentBom.id), methodResult.toString());
            }
        } catch (InvocationTargetException | IllegalAccessException e) {
            throw new RuntimeException(e);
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
