package io.tormelio.bom.export;

import java.lang.reflect.Field;

import javax.annotation.Nonnull;

/**
 * An interface of a configuration for a {@link DataExporter}.
 *
 */
@FunctionalInterface
public interface ExportConfiguration {

  /**
   * Whether a particular field is allowed to exported.
   *
   * @param field field to check
   *
   * @return export permission
   */
  boolean permittedToExport(@Nonnull Field field);

}
