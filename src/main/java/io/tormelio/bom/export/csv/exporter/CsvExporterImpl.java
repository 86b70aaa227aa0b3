/*
 * Writes AbstractBom objects to one CSV file per entity name. extractData asks the metadata
 * collector for the converters of the object's class, writes each entity's header the first time
 * that entity appears, and has each converter put its values into the buffer. flush copies
 * buffered rows to the writers and empties the buffer, and close flushes and then closes every
 * writer. Header state and open writers last for the life of the exporter, across all calls.
 */
package io.tormelio.bom.export.csv.exporter;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.export.ExportConfiguration;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.supercsv.io.CsvListWriter;
import org.supercsv.io.ICsvListWriter;
import org.supercsv.prefs.CsvPreference;

/**
 * An implementation of {@link CsvExporter} based on Super CSV
 * library.
 *
 */
public class CsvExporterImpl implements CsvExporter {

  private final ObjectMetadataCollector metadata = new ObjectMetadataCollector();

  private final ExportBuffer exportBuffer = new ExportBufferImpl();

  private final Map<String, Boolean> headersWritten = new HashMap<>();

  /**
   * Writers open lazily, one per entity, as <entity>.csv under getExportPath; getUnchecked
   * rethrows an IOException from here wrapped in an unchecked exception.
   */
  private final LoadingCache<String, ICsvListWriter> writers = CacheBuilder.newBuilder()
      .build(new CacheLoader<String, ICsvListWriter>() {
        @Override
        public ICsvListWriter load(@Nonnull String key) throws IOException {
          return new CsvListWriter(
              new FileWriter(getExportPath().resolve(key +".csv").toString()),
              CsvPreference.STANDARD_PREFERENCE);
        }
      });

  @Nullable
  private Path exportPath;

  /**
   * Memoized, so every file of one exporter lands in the same directory even when the path is
   * first needed on different calls.
   */
  private final Supplier<Path> defaultExportPathSupplier = Suppliers.memoize(() -> Paths.get("/tmp/export-" + System.nanoTime()));


  @Override
  public void extractData(
      @Nullable AbstractBom objectToExport,
      @Nonnull ExportConfiguration exportConfiguration
  ) throws IOException {
    if (objectToExport == null) {
      return;
    }

    final List<FieldConverter> converters = metadata.getConverters(objectToExport.getClass(), exportConfiguration);
    exportBuffer.startObject(converters);

    for (FieldConverter fieldConverter : converters) {
      final String csvEntity = fieldConverter.getCsvEntity();
      final ICsvListWriter writer = writers.getUnchecked(csvEntity);
      // The header row joins the headers of all converters sharing this entity, in converter
      // order; e.g. converters for id and title both on "vendor" give vendor.csv the header
      // id,title. It is written once per entity, taken from the first object that reaches it.
      if (!headersWritten.getOrDefault(csvEntity, false)) {
        final List<String> allHeaders = new ArrayList<>();
        for (FieldConverter otherConverter : converters) {
          if (otherConverter.getCsvEntity().equals(csvEntity)) {
            allHeaders.addAll(otherConverter.getHeaders());
          }
        }
        writer.write(allHeaders);
        headersWritten.put(csvEntity, true);
      }
      fieldConverter.convert(objectToExport, exportBuffer);
    }
  }

  @Override
  public void flush() throws IOException {
    // Rows are written before the writers are flushed, and the buffer is cleared only after both,
    // so a failure in either step leaves the rows buffered.
    for (Map.Entry<String, List<String>> entry : exportBuffer.csvEntityRowPairs()) {
      writers.getUnchecked(entry.getKey()).write(entry.getValue());
    }
    for (String csvEntity : exportBuffer.csvEntities()) {
      writers.getUnchecked(csvEntity).flush();
    }
    exportBuffer.clear();
  }

  @Override
  public void close() throws IOException {
    // Buffered rows are written first. Every writer is then closed even if the flush or a close
    // fails, and the last failure is rethrown.
    IOException last = null;
    try {
      flush();
    } catch (IOException ioe) {
      last = ioe;
    }
    for (ICsvListWriter writer : writers.asMap().values()) {
      try {
        writer.close();
      } catch (IOException ioe) {
        last = ioe;
      }
    }
    if (last != null) {
      throw last;
    }
  }

  @VisibleForTesting
  protected ExportBuffer getBuffer() {
    return exportBuffer;
  }

  public void setExportPath(Path path) {
    this.exportPath = path;
  }

  @Nonnull
  public Path getExportPath() throws IOException {
    Path path = this.exportPath != null ? this.exportPath : defaultExportPathSupplier.get();
    Files.createDirectories(path);
    return path;
  }

}
