package io.tormelio.bom.export.csv.exporter;

import com.google.common.primitives.Primitives;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bomexport.csv.annotations.CsvCollectionOfPrimitives;
import io.tormelio.bomexport.csv.annotations.CsvIgnore;
import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Reports each public instance field of a class to a listener, by the field's kind. The fields of
 * the superclasses come first, and fields marked {@link CsvIgnore} are skipped. A collection whose
 * elements are neither BOMs nor primitives is not reported, since no column can hold it.
 */
public class ClassFieldVisitor {

    public void visit(@Nonnull Class<?> clazz, @Nonnull ClassVisitorListener listener) {
        if (clazz.getSuperclass() != null) {
            visit(clazz.getSuperclass(), listener);
        }
        for (Field field : clazz.getDeclaredFields()) {
            final int modifiers = field.getModifiers();
            if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || field.isAnnotationPresent(CsvIgnore.class)) {
                continue;
            }
            final Class<?> type = field.getType();
            if (isPrimitive(type) || field.isAnnotationPresent(CsvPrimitive.class)) {
                listener.onPrimitiveField(field);
            } else if (AbstractBom.class.isAssignableFrom(type)) {
                listener.onAbstractBom(field);
            } else if (Collection.class.isAssignableFrom(type)) {
                final Class<?> elementType = getElementType(field);
                if (elementType != null && AbstractBom.class.isAssignableFrom(elementType)) {
                    listener.onCollectionOfAbstractBoms(field);
                } else if (field.isAnnotationPresent(CsvCollectionOfPrimitives.class)
                        || elementType != null && isPrimitive(elementType)) {
                    listener.onCollectionOfPrimitives(field);
                }
            } else {
                listener.onCompositeObject(field);
            }
        }
    }

    /**
     * Java primitives, their boxed types, String and enums.
     */
    private static boolean isPrimitive(Class<?> type) {
        return type.isPrimitive() || Primitives.isWrapperType(type) || String.class.equals(type) || type.isEnum();
    }

    @Nullable
    private static Class<?> getElementType(Field field) {
        final Type genericType = field.getGenericType();
        if (genericType instanceof ParameterizedType) {
            final Type elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return (Class<?>) elementType;
            }
        }
        return null;
    }
}
