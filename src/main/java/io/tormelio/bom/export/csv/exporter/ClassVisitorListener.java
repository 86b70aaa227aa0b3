/*
 * Callbacks for each kind of field a class visitor meets: primitive values, single AbstractBom
 * references, collections of either, and other composite objects.
 */
package io.tormelio.bom.export.csv.exporter;

import java.lang.reflect.Field;

import javax.annotation.Nonnull;

public interface ClassVisitorListener {

  /**
   * Every default rejects its field with UnsupportedOperationException naming Class.field, so an
   * implementation overrides only the kinds it supports and any other kind fails loudly.
   */
  default void onPrimitiveField(@Nonnull Field field) {
    throw new UnsupportedOperationException("Unsupported field: " + field.getDeclaringClass().getSimpleName() + "." + field.getName());
  }

  default void onAbstractBom(@Nonnull Field field) {
    throw new UnsupportedOperationException("Unsupported field: " + field.getDeclaringClass().getSimpleName() + "." + field.getName());
  }

  default void onCollectionOfAbstractBoms(@Nonnull Field field) {
    throw new UnsupportedOperationException("Unsupported field: " + field.getDeclaringClass().getSimpleName() + "." + field.getName());
  }

  default void onCollectionOfPrimitives(@Nonnull Field field) {
    throw new UnsupportedOperationException("Unsupported field: " + field.getDeclaringClass().getSimpleName() + "." + field.getName());
  }

  default void onCompositeObject(@Nonnull Field field) {
    throw new UnsupportedOperationException("Unsupported field: " + field.getDeclaringClass().getSimpleName() + "." + field.getName());
  }

}
