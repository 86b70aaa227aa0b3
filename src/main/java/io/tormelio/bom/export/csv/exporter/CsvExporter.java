/*
 * Marks a DataExporter whose output is written as CSV.
 */
package io.tormelio.bom.export.csv.exporter;

import io.tormelio.bom.export.DataExporter;

public interface CsvExporter extends DataExporter {

}
