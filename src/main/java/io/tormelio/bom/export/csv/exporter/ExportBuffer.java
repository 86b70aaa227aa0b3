/*
 * Holds CSV rows per entity name between flushes: values from one object build up a row, two-value
 * rows are added whole, and the contents are read back and then cleared.
 */
package io.tormelio.bom.export.csv.exporter;

import com.google.common.collect.Multiset;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public interface ExportBuffer {

  void startObject(@Nonnull Collection<FieldConverter> fieldConverters);

  void addValue(
      @Nonnull String csvEntity, @Nonnull String value);

  void addRow(
      @Nonnull String csvEntity, @Nonnull String value1, @Nonnull String value2);

  @Nonnull Collection<Map.Entry<String, List<String>>> csvEntityRowPairs();

  @Nonnull Multiset<String> csvEntities();

  void clear();

}
