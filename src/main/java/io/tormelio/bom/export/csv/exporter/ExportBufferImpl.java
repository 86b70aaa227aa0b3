/*
 * Keeps rows in a list multimap by entity, in insertion order, plus a per-object flag map that
 * decides whether a value opens a new row or extends the current one.
 */
package io.tormelio.bom.export.csv.exporter;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multiset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

final class ExportBufferImpl implements ExportBuffer {

  private final ListMultimap<String, List<String>> buffer = ArrayListMultimap.create();

  /**
   * Set once the current object has opened a row for an entity; startObject resets it, so each
   * object gets its own row per entity.
   */
  private final Map<String, Boolean> rowSpaceAllocated = new HashMap<>();

  /**
   * Returns the entity's last row, which is the one opened by this object's first addValue.
   */
  private List<String> getCurrentRow(@Nonnull String csvEntity) {
    final List<List<String>> allRows = buffer.get(csvEntity);
    return allRows.get(allRows.size()-1);
  }

  private List<String> createMutableRow(@Nonnull String csvEntity) {
    final List<String> result = new ArrayList<>();
    buffer.get(csvEntity).add(result);
    return result;
  }

  @Override
  public void addRow(@Nonnull String csvEntity, @Nonnull String value1, @Nonnull String value2) {
    buffer.get(csvEntity).add(ImmutableList.of(value1, value2));
  }

  @Override
  public void startObject(@Nonnull Collection<FieldConverter> fieldConverters) {
    this.rowSpaceAllocated.clear();
  }

  /**
   * The first value for an entity in an object opens a row and later values append to it; e.g. "7"
   * then "Acme" for "vendor" give the row [7, Acme].
   */
  @Override
  public void addValue(@Nonnull String csvEntity, @Nonnull String value) {
    final List<String> row;
    if (!rowSpaceAllocated.getOrDefault(csvEntity, false)) {
      row = createMutableRow(csvEntity);
      rowSpaceAllocated.put(csvEntity, true);
    } else {
      row = getCurrentRow(csvEntity);
    }
    row.add(value);
  }

  @Nonnull
  @Override
  public Collection<Map.Entry<String, List<String>>> csvEntityRowPairs() {
    return buffer.entries();
  }

  @Nonnull
  @Override
  public Multiset<String> csvEntities() {
    return buffer.keys();
  }

  @Override
  public void clear() {
    this.buffer.clear();
  }

}
