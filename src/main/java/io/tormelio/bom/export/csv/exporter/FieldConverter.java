package io.tormelio.bom.export.csv.exporter;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * An interface of a converter from some field's value to a String.
 *
 */
interface FieldConverter {

  /**
   *
   * @param containingObject instance of the object that contains a bound field
   * @param exportBuffer exporting buffer: resulting string will be saved here
   */
  void convert(
      @Nonnull Object containingObject,
      @Nonnull ExportBuffer exportBuffer
  );

  /**
   * Headers this converter contributes, in column order.
   */
  @Nonnull Collection<String> getHeaders();

  /**
   * The CSV file name, without ".csv", that receives this converter's values.
   */
  @Nonnull String getCsvEntity();

  /**
   * Fills a missing value so later columns stay aligned.
   */
  default void addEmptyString(
      @Nonnull String csvEntity, @Nonnull ExportBuffer exportBuffer) {
    exportBuffer.addValue(csvEntity, "");
  }

}
