package io.tormelio.bom.export;

import io.tormelio.bom.AbstractBom;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A generic façade interface for exporting data to any format.
 */
public interface DataExporter extends AutoCloseable {

  /**
   * Extracts data from an object and writes it to the intermediate storage. The object will be traversed
   * according to the exporter's configuration.
   *
   * @param objectToExport an object containing data to be exported
   * @param exportConfiguration export configuration to use
   */
  void extractData(
      @Nullable AbstractBom objectToExport,
      @Nonnull ExportConfiguration exportConfiguration) throws IOException;

  /**
   * Flush cached data to output.
   */
  void flush() throws IOException;

  /**
   * If there is any intermediate storage, flush it, and release it.
   */
  @Override
  void close() throws IOException;

}
