/*
 * Tests the vendor DAOs as wired in the Spring context, with one Elasticsearch node, H2 database
 * and context started once before all tests and stopped after them. Because that state is shared
 * and test order is not fixed, the SQL test removes the row it adds so the table again holds only
 * the two legacy vendors. The last test needs no hosts and checks both vendor mappers directly.
 */
package io.tormelio.bom.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Iterables;
import com.google.gson.JsonObject;

import io.tormelio.bom.Vendor;
import io.tormelio.bom.VendorType;
import io.tormelio.bom.dao.elasticsearch.ElasticsearchVendorDao;
import io.tormelio.bom.dao.elasticsearch.mappers.Mapper;
import io.tormelio.bom.dao.elasticsearch.mappers.ReflectionVendorMapper;
import io.tormelio.bom.dao.elasticsearch.mappers.VendorMapper;
import io.tormelio.bom.dao.jdbctemplate.JdbcTemplateVendorDao;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.sql.DataSource;

import org.elasticsearch.action.bulk.BulkRequestBuilder;
import org.elasticsearch.node.Node;
import org.elasticsearch.search.SearchHit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The vendor DAOs in the Spring container, as VendorDaoExample wires them, against a local
 * Elasticsearch node and an H2 database of two legacy vendors.
 */
class VendorDaoTest {

    /**
     * Whole seconds, so the value compares equal after being written as text and parsed back.
     */
    private static final LocalDateTime T0 = LocalDateTime.of(2026, 3, 1, 9, 30, 15);

    private static Node node;
    private static DataSource dataSource;
    private static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void startHosts() throws Exception {
        int port = VendorDaoExample.freePort();
        node = VendorDaoExample.startElasticsearch(port);
        dataSource = VendorDaoExample.legacyDatabase();
        context = VendorDaoExample.springContext(port, dataSource);
    }

    @AfterAll
    static void stopHosts() {
        VendorDaoExample.stopHosts(context, node);
    }

    /**
     * Sets only what the assertions check plus a booking prefix and type; description stays unset,
     * which the mapper test relies on.
     */
    private static Vendor vendor(long id, String title, boolean active, LocalDateTime created) {
        Vendor vendor = new Vendor();
        vendor.id = id;
        vendor.title = title;
        vendor.active = active;
        vendor.created = created;
        vendor.bookingPrefix = "V" + id;
        vendor.vendorType = VendorType.SELLER;
        return vendor;
    }

    /**
     * Sorted in natural order, so assertions do not depend on the order in which the DAO returns
     * hits.
     */
    private static List<Long> ids(Iterable<Vendor> vendors) {
        List<Long> ids = new ArrayList<>();
        vendors.forEach(vendor -> ids.add(vendor.id));
        ids.sort(null);
        return ids;
    }

    @Test
    void elasticsearchDaoStoresFindsUpdatesAndDeletesVendors() {
        ElasticsearchVendorDao dao = context.getBean(ElasticsearchVendorDao.class);
        dao.create(vendor(1, "First", true, T0));
        dao.create(vendor(2, "Second", false, T0.plusDays(1)));
        dao.create(vendor(3, "Third", true, T0.plusDays(2)));
        // Without the refresh, the lookups below could miss the three documents just written.
        VendorDaoExample.refresh(node);

        Vendor second = dao.havingId(2).get();
        assertEquals("Second", second.title);
        assertFalse(second.active);
        assertEquals(T0.plusDays(1), second.created);
        assertTrue(dao.havingId(3).get().active);
        // T0 plus one hour excludes vendor 1, created at T0, and keeps 2 and 3, created one and
        // two days later.
        SizeAwareIterable<Vendor> recent = dao.createdSince(T0.plusHours(1)).iterate();
        assertEquals(2, recent.size());
        assertEquals(List.of(2L, 3L), ids(recent));
        // The criteria of one call do not stick to the next.
        SizeAwareIterable<Vendor> all = dao.iterate();
        assertEquals(3, all.size());
        assertEquals(List.of(1L, 2L, 3L), ids(all));
        // A second pass over the same result runs the query again.
        assertEquals(List.of(1L, 2L, 3L), ids(all));
        // After iterate no criteria remain on this thread, so get alone throws.
        assertThrows(DaoException.class, dao::get);
        // Criteria are kept per thread, so another caller's query neither takes nor clears them.
        dao.havingId(1);
        assertEquals("Second", CompletableFuture.supplyAsync(() -> dao.havingId(2).get()).join().title);
        assertEquals("First", dao.get().title);

        second.title = "Second, renamed";
        dao.update(second);
        VendorDaoExample.refresh(node);
        assertEquals("Second, renamed", dao.havingId(2).get().title);
        dao.delete(second);
        VendorDaoExample.refresh(node);
        assertNull(dao.havingId(2).get());
        assertTrue(Iterables.isEmpty(dao.createdSince(T0.plusYears(1)).iterate()));

        // History documents land in vendor_history, one per write; a multiset compares counts
        // regardless of hit order, and size 100 keeps the default page of ten from cutting hits
        // off.
        ImmutableMultiset.Builder<Object> operations = ImmutableMultiset.builder();
        for (SearchHit hit : node.client().prepareSearch("vendor_history").setSize(100).get().getHits()) {
            operations.add(hit.getSource().get("operation"));
        }
        // Three creates, one update and one delete; the refused update below runs after this
        // count.
        assertEquals(ImmutableMultiset.of("CREATE", "CREATE", "CREATE", "UPDATE", "DELETE"), operations.build());
        // A request that Elasticsearch refuses is reported, here an update of a missing document.
        assertThrows(DaoException.class, () -> dao.update(vendor(9, "Never stored", true, T0)));

        // A shard holding more than two scroll pages (1000 each) is read through every page.
        BulkRequestBuilder bulk = node.client().prepareBulk().setRefresh(true);
        // Ids 100 to 10299 make 10200 documents holding only an id, in the index and type the DAO
        // uses, with refresh on so they are searchable at once.
        for (int id = 100; id < 10300; id++) {
            bulk.add(node.client().prepareIndex("vendor", "vendor", Integer.toString(id)).setSource("id", id));
        }
        bulk.get();
        // The 10200 and vendors 1 and 3.
        assertEquals(10202, ids(dao.iterate()).size());
    }

    @Test
    void sqlDaoReadsLegacyVendorsWithTheirParent() {
        JdbcTemplateVendorDao dao = context.getBean(JdbcTemplateVendorDao.class);
        // Vendor 2's parent id 1 is resolved into a full vendor.
        Vendor child = dao.havingId(2).get();
        assertEquals("Glacier Walks", child.title);
        assertEquals("Ice Crystal Travel", child.parent.title);
        assertEquals(List.of(1L, 2L), ids(dao.iterate()));
        // Criteria set here stay with this thread while another thread runs its own lookup.
        dao.havingId(1);
        assertEquals("Glacier Walks", CompletableFuture.supplyAsync(() -> dao.havingId(2).get()).join().title);
        assertEquals("Ice Crystal Travel", dao.get().title);

        // Type code X is one the DAO does not know, so reading the row must throw; the finally
        // removes the row whether or not the assertion holds.
        new JdbcTemplate(dataSource).update(VendorDaoExample.INSERT_VENDOR, 3, true, "Unknown", "UNK", "X", null, null, "EN", "EUR", "UTC");
        try {
            assertThrows(UnsupportedOperationException.class, () -> dao.havingId(3).get());
        } finally {
            new JdbcTemplate(dataSource).update("DELETE FROM vendor WHERE id = ?", 3);
        }
    }

    @Test
    void legacyLoaderLoadsAVendorWithItsParent() {
        Vendor child = context.getBean(io.tormelio.bom.loader.VendorDao.class).load(2);
        // bookingPrefix comes from the code column.
        assertEquals("GLA", child.bookingPrefix);
        assertEquals(1L, child.parent.id);
        // Vendor 1 has no parent id, so the chain stops there.
        assertNull(child.parent.parent);
    }

    @Test
    void mappersTurnAVendorIntoAJsonDocumentAndBack() {
        Vendor vendor = vendor(7, "Mapped", true, T0);
        // An unset vendor type is written as JSON null and read back as null.
        for (VendorType vendorType : Arrays.asList(VendorType.AFFILIATE, null)) {
            vendor.vendorType = vendorType;
            // Both mappers must give the same result for a set and an unset vendor type.
            for (Mapper<Vendor> mapper : List.of(new VendorMapper(), new ReflectionVendorMapper())) {
                JsonObject json = new JsonObject();
                mapper.objectToJson(vendor, json);
                Vendor read = new Vendor();
                mapper.jsonToObject(json, read);
                assertEquals(7L, read.id);
                assertEquals(T0, read.created);
                assertEquals("Mapped", read.title);
                assertTrue(read.active);
                assertEquals(vendorType, read.vendorType);
                // description was never set, so it must come back null rather than as some
                // default.
                assertNull(read.description);
            }
        }
    }
}
