/*
 * Runs the vendor DAOs end to end, and its helpers also set up VendorDaoTest. Startup order
 * matters: a free port is picked, the node starts on it and waits until healthy, the legacy rows
 * go in, and only then is the Spring context refreshed with that port and data source. main reads
 * through the SQL DAO and the loader, copies vendors into Elasticsearch, then queries, updates and
 * deletes there, refreshing between each write and the next read.
 */
package io.tormelio.bom.dao;

import io.tormelio.bom.Vendor;
import io.tormelio.bom.dao.elasticsearch.ElasticsearchVendorDao;
import io.tormelio.bom.dao.jdbctemplate.JdbcTemplateVendorDao;
import io.searchbox.client.JestClient;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

/**
 * Example: starts a local Elasticsearch node and an H2 database holding two legacy vendors, wires
 * the DAOs with Spring, copies the legacy vendors into Elasticsearch and finds them there.
 */
public class VendorDaoExample {

    /**
     * Shared with VendorDaoTest; arguments must follow this column order: id, active flag, name,
     * code, vendor type code, parent id, website, language, currency, time zone.
     */
    static final String INSERT_VENDOR = "INSERT INTO vendor (id, active, name, code, vendor_type, parent_vendor_id,"
            + " voucher_website, base_language, currency_code, time_zone) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Starts a local node whose HTTP port is on the loopback address, and waits until it serves.
     */
    static Node startElasticsearch(int httpPort) throws IOException {
        // A fresh temporary home directory per run means no index data from an earlier run is
        // seen; HTTP listens only on the loopback port chosen by the caller.
        Node node = NodeBuilder.nodeBuilder().local(true).settings(Settings.builder()
                .put("path.home", Files.createTempDirectory("elasticsearch").toString())
                .put("network.host", "127.0.0.1")
                .put("http.port", httpPort)).node();
        // Blocks until the cluster reports at least yellow health, so DAO requests sent right
        // after do not reach a node still starting.
        node.client().admin().cluster().prepareHealth().setWaitForYellowStatus().get();
        return node;
    }

    static int freePort() throws IOException {
        // Port 0 lets the operating system choose a free port; closing the socket on return frees
        // it for the node.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /**
     * An in-memory database with the legacy schema, a seller and an affiliate under it.
     */
    static DataSource legacyDatabase() {
        // A unique name gives every call its own database, so the example and the test never share
        // rows.
        DataSource dataSource = new EmbeddedDatabaseBuilder().generateUniqueName(true)
                .setType(EmbeddedDatabaseType.H2).addScript("vendor.sql").build();
        JdbcTemplate jdbcTemplate = new JdbcTemplate(dataSource);
        jdbcTemplate.update(INSERT_VENDOR, 1, true, "Ice Crystal Travel", "ICE", "S", null, "https://ice.example", "EN", "USD", "America/Chicago");
        // Vendor 2 is inactive, has type code A and parent id 1, so loading it brings vendor 1
        // along as its parent.
        jdbcTemplate.update(INSERT_VENDOR, 2, false, "Glacier Walks", "GLA", "A", 1, "https://glacier.example", "IS", "ISK", "Atlantic/Reykjavik");
        return dataSource;
    }

    /**
     * The container that hosts the DAOs, with the node's address and the data source handed in.
     */
    static AnnotationConfigApplicationContext springContext(int elasticsearchPort, DataSource dataSource) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        Map<String, Object> properties = new HashMap<>();
        properties.put("service.elasticsearch.host", "127.0.0.1");
        properties.put("service.elasticsearch.port", String.valueOf(elasticsearchPort));
        // addFirst ranks these properties above every other source, so the node started here is
        // the one the DAOs reach.
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("service", properties));
        context.registerBean(DataSource.class, () -> dataSource);
        context.scan("io.tormelio.bom.dao", "io.tormelio.bom.loader");
        // Beans are created only at refresh, which must follow all registration above.
        context.refresh();
        return context;
    }

    /**
     * Nothing in the container stops the client's threads, so the caller does.
     */
    static void stopHosts(AnnotationConfigApplicationContext context, Node node) {
        // The Jest client stops first, the context next and the node last, so no request is still
        // going to a closed node.
        context.getBean(JestClient.class).shutdownClient();
        context.close();
        node.close();
    }

    static void refresh(Node node) {
        // Makes documents written since the last refresh visible to searches; without it a read
        // straight after a write may miss it.
        node.client().admin().indices().prepareRefresh().get();
    }

    private static void print(String what, Vendor vendor) {
        System.out.println(what + ": " + (vendor == null ? "none" : "vendor " + vendor.id + " '" + vendor.title
                + "', active " + vendor.active + ", created " + vendor.created
                + (vendor.parent != null ? ", parent '" + vendor.parent.title + "'" : "")));
    }

    public static void main(String[] args) throws Exception {
        int port = freePort();
        Node node = startElasticsearch(port);
        AnnotationConfigApplicationContext context = springContext(port, legacyDatabase());
        try {
            JdbcTemplateVendorDao sqlDao = context.getBean(JdbcTemplateVendorDao.class);
            io.tormelio.bom.loader.VendorDao loader = context.getBean(io.tormelio.bom.loader.VendorDao.class);
            ElasticsearchVendorDao elasticsearchDao = context.getBean(ElasticsearchVendorDao.class);

            print("SQL DAO, vendor 2", sqlDao.havingId(2).get());
            print("Loader, vendor 2", loader.load(2));
            // Whole seconds; each vendor's created time becomes start plus its id in minutes, so
            // vendor 2 gets start+2, exactly the bound given to createdSince below.
            LocalDateTime start = LocalDateTime.now().withNano(0);
            for (Vendor vendor : sqlDao.iterate()) {
                vendor.created = start.plusMinutes(vendor.id);
                elasticsearchDao.create(vendor);
                print("Stored in Elasticsearch", vendor);
            }
            refresh(node);
            print("Elasticsearch, vendor 1", elasticsearchDao.havingId(1).get());
            for (Vendor vendor : elasticsearchDao.createdSince(start.plusMinutes(2)).iterate()) {
                print("Elasticsearch, created since " + start.plusMinutes(2), vendor);
            }
            SizeAwareIterable<Vendor> all = elasticsearchDao.iterate();
            System.out.println("Elasticsearch holds " + all.size() + " vendors");

            Vendor vendor = elasticsearchDao.havingId(2).get();
            vendor.title = "Glacier Walks and Ice Caves";
            elasticsearchDao.update(vendor);
            refresh(node);
            print("Updated", elasticsearchDao.havingId(2).get());
            elasticsearchDao.delete(vendor);
            refresh(node);
            print("After the delete, vendor 2", elasticsearchDao.havingId(2).get());
        } finally {
            stopHosts(context, node);
        }
    }
}
