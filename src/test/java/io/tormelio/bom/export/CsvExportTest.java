/*
 * Tests the CSV export in two ways: by running the mock Main, which writes into a new "export-"
 * folder under /tmp, and by running CsvExporterImpl directly into a JUnit temporary folder. Scalar
 * fields become columns of an Entity.csv file. A list field becomes an Entity_field.csv file with
 * one row per element, keyed by the owner's id. Whitelist and blacklist configurations choose the
 * columns, and malformed configurations must raise IllegalArgumentException.
 */
package io.tormelio.bom.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.export.csv.exporter.CsvExporterImpl;
import io.tormelio.bom.export.csv.mocks.Main;
import io.tormelio.bom.export.csv.mocks.MockObjectFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvExportTest {

    /**
     * Takes a snapshot of the "export-" folder names in /tmp, so that the folder created by Main
     * can be found by taking a set difference.
     */
    private static Set<String> exportFolders() {
        return Arrays.stream(new File("/tmp").list()).filter(name -> name.startsWith("export-")).collect(Collectors.toSet());
    }

    @Test
    void mainWritesOneCsvFilePerEntity() throws Exception {
        Set<String> before = exportFolders();
        Main.main(new String[0]);
        Set<String> created = exportFolders();
        // After removing the names that already existed, only the folders made by this run remain,
        // and exactly one is expected.
        created.removeAll(before);
        assertEquals(1, created.size());
        Path folder = Paths.get("/tmp", created.iterator().next());

        List<String> vendors = Files.readAllLines(folder.resolve("Vendor.csv"));
        assertTrue(vendors.get(0).startsWith("id,created,active,title,description,logo,"));
        // Matches a numeric id, then a created value that starts with a four-digit year, then
        // active set to true, then the title.
        assertTrue(vendors.stream().anyMatch(row -> row.matches("\\d+,\\d{4}-.*,true,Ice Crystal Travel,.*")));
        assertTrue(vendors.size() >= 3, "a row for each mock vendor");
        List<String> addresses = Files.readAllLines(folder.resolve("Address.csv"));
        assertTrue(addresses.get(0).endsWith(",countryCode,geoPoint_latitude,geoPoint_longitude"));
        // The geo point is split into separate latitude and longitude columns at the end of the
        // address row.
        assertTrue(addresses.stream().anyMatch(row -> row.endsWith(",US,44.170573,-93.979516")));
        // An address without a geo point still fills both of its columns.
        assertTrue(addresses.stream().anyMatch(row -> row.endsWith(",IS,,")));
        List<String> languages = Files.readAllLines(folder.resolve("Activity_languages.csv"));
        assertEquals("Activity_id,languages", languages.get(0));
        // The first data row holds the owning activity's id followed by one element of the list.
        assertTrue(languages.get(1).matches("\\d+,EN"));
        // A list of BOM objects gives a file with two id columns, the owner's id and the element's
        // id, rather than a value column.
        assertEquals("Activity_id,ActivityStartTime_id", Files.readAllLines(folder.resolve("Activity_startTimes.csv")).get(0));
        // A list of plain objects has no column to go to.
        assertFalse(Files.exists(folder.resolve("ContractPriceCatalog_productPrices.csv")));
    }

    /**
     * Exports one mock vendor under the given configuration JSON, flushes before the exporter is
     * closed, and returns only the header line of Vendor.csv.
     */
    private static String exportVendorHeader(Path folder, String configuration) throws Exception {
        try (CsvExporterImpl exporter = new CsvExporterImpl()) {
            exporter.setExportPath(folder);
            exporter.extractData(new MockObjectFactory().createVendor(), new BlacklistWhitelistExportConfiguration(configuration));
            exporter.flush();
        }
        return Files.readAllLines(folder.resolve("Vendor.csv")).get(0);
    }

    /**
     * A BOM with its own toString, which must not be used for the cells of its fields.
     */
    public static class Labelled extends AbstractBom {
        /**
         * A single scalar field plus a list field, so that one export produces both a main file
         * and a list file.
         */
        public String name = "plain";
        public List<String> tags = List.of("a", "b");

        @Override
        public String toString() {
            return "Labelled " + id;
        }
    }

    @Test
    void cellsComeFromTheFieldValuesNotFromTheirHolder(@TempDir Path folder) throws Exception {
        Labelled labelled = new Labelled();
        labelled.id = 5L;
        try (CsvExporterImpl exporter = new CsvExporterImpl()) {
            exporter.setExportPath(folder);
            // The predicate keeps every field, and the files are checked only after
            // try-with-resources has closed the exporter.
            exporter.extractData(labelled, field -> true);
        }
        // The id and created columns come from AbstractBom, and created is empty because it is
        // never set. The cell reads "5", not "Labelled 5", which shows that toString is not used
        // for the cell.
        assertEquals(List.of("id,created,name", "5,,plain"), Files.readAllLines(folder.resolve("Labelled.csv")));
        assertEquals(List.of("Labelled_id,tags", "5,a", "5,b"), Files.readAllLines(folder.resolve("Labelled_tags.csv")));
    }

    @Test
    void whitelistKeepsOnlyTheListedColumns(@TempDir Path folder) throws Exception {
        // The header must contain exactly the three whitelisted columns and nothing else.
        assertEquals("id,title,bookingPrefix",
                exportVendorHeader(folder, "{'whitelist': {'io.tormelio.bom.Vendor': ['id', 'title', 'bookingPrefix']}}"));
    }

    @Test
    void blacklistDropsTheListedColumns(@TempDir Path folder) throws Exception {
        String header = exportVendorHeader(folder, "{'blacklist': {'io.tormelio.bom.Vendor': ['created', 'description', 'company']}}");
        assertTrue(header.startsWith("id,active,title,logo,"));
        // Blacklisting company removes only that column, so serviceAddress is still present.
        assertTrue(!header.contains("company") && header.contains("serviceAddress"));
    }

    @Test
    void configurationErrorsAreRefused() {
        // The cases in order: both lists given, neither given, an unknown class, an unknown field,
        // a field list that is a string instead of an array, and a non-string entry.
        String[] refused = {
            "{'blacklist': {}, 'whitelist': {}}",
            "{}",
            "{'whitelist': {'io.tormelio.bom.NoSuchClass': ['id']}}",
            "{'whitelist': {'io.tormelio.bom.Vendor': ['noSuchField']}}",
            "{'whitelist': {'io.tormelio.bom.Vendor': 'title'}}",
            "{'whitelist': {'io.tormelio.bom.Vendor': [1]}}",
        };
        for (String json : refused) {
            // The JSON is passed as the assertion message, so a failure names the case that was
            // not refused.
            assertThrows(IllegalArgumentException.class, () -> new BlacklistWhitelistExportConfiguration(json), json);
        }
    }
}
