/*
 * Turns one reflected field into a single CSV cell by calling a no-argument String method on the
 * field's value, chosen by CsvPrimitive or the default name. The method is resolved once at
 * construction, while the entity name comes from a supplier that is read again on every convert
 * and getCsvEntity call.
 */
package io.tormelio.bom.export.csv.exporter;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Primitives;

import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * A default field converter that calls toString() method on a field.
 *
 */
final class FieldToStringConverter implements FieldConverter {

  @Nonnull
  private final Field field;

  @Nonnull
  private final Supplier<String> csvEntity;

  @Nonnull
  private final Method method;

  @Nonnull
  private final Collection<String> header;

  /**
   * Searches the class, then each superclass, for a declared method with this name, a String
   * return type and no parameters; getDeclaredMethods has no fixed order, so findFirst takes any
   * match within one class. Interfaces are not searched, and no match anywhere throws
   * IllegalArgumentException.
   */
  static Method getMethod(String name, Class<?> clazz) {
    for(Class<?> type = clazz;
        type != null;
        type = type.getSuperclass()) {
      Optional<Method> result = Arrays.stream(
          type.getDeclaredMethods()
      ).filter(
          method -> method.getName().equals(name)
      ).filter(
          method -> method.getReturnType().equals(String.class)
      ).filter(
          method -> method.getParameterCount() == 0
      ).findFirst();
      if (result.isPresent()) {
        return result.get();
      }
    }
    throw new IllegalArgumentException("No such method `String "+name+"() found at class "+clazz.getName()+" nor at its superclasses");
  }

  FieldToStringConverter(
      @Nonnull Field field,
      @Nonnull Supplier<String> csvEntity,
      @Nonnull String header
  ) {
    this.field = field;
    this.csvEntity = csvEntity;
    this.header = ImmutableList.of(header);

    CsvPrimitive csvPrimitive = field.getAnnotation(CsvPrimitive.class);
    String methodName = CsvPrimitive.DEFAULT_CONVERTER_METHOD;
    if (csvPrimitive != null) {
      methodName = csvPrimitive.converterMethod();
    }
    // The method is looked up on the field's type, boxed for a primitive, since it is invoked on the
    // value. Without CsvPrimitive, toString is used, and the superclass walk always finds it on
    // Object at the latest.
    this.method = getMethod(methodName, Primitives.wrap(field.getType()));
  }

  @Override
  public void convert(@Nonnull Object containingObject, @Nonnull ExportBuffer exportBuffer) {
    final String csvEntity = this.csvEntity.get();
    try {
      final Object result = field.get(containingObject);
      // A null field value and a null method result both become an empty cell; with the default
      // converter, an int field holding 42 is read as the boxed Integer 42 and becomes "42".
      if (result == null) {
        addEmptyString(csvEntity, exportBuffer);
      } else {
        final Object methodResult = method.invoke(result);
        exportBuffer.addValue(csvEntity, methodResult != null ? methodResult.toString() : "");
      }
    } catch (IllegalAccessException|InvocationTargetException e) {
      // Reflection failures are rethrown unchecked, since convert declares no checked exceptions.
      throw new RuntimeException(e);
    }
  }

  @Nonnull
  @Override
  public Collection<String> getHeaders() {
    return header;
  }

  @Nonnull
  @Override
  public String getCsvEntity() {
    return csvEntity.get();
  }

}
