/*
 * Implements the DAO contract over an Elasticsearch index through a Jest client; each subclass
 * gives the index name and a mapper between objects and JSON. Criteria set by havingId and
 * createdSince stay on a per-thread CriteriaBuilder until get() or iterate() turns them into a
 * bool query and clears them, so the criteria calls and the read must run on the same thread.
 * get() runs one search and maps zero or one hit. iterate() opens a scan-type scroll and hands out
 * lazy iterators that pull pages of hits. Every write goes to the main index and also adds a
 * record, with the operation name and time, to a history index.
 */
package io.tormelio.bom.dao.elasticsearch;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.dao.Dao;
import io.tormelio.bom.dao.DaoException;
import io.tormelio.bom.dao.EmptyIterable;
import io.tormelio.bom.dao.SizeAwareIterable;
import io.tormelio.bom.dao.SizeAwareIterableImpl;
import io.tormelio.bom.dao.elasticsearch.mappers.Mapper;
import io.searchbox.action.Action;
import io.searchbox.client.JestClient;
import io.searchbox.client.JestResult;
import io.searchbox.client.JestResultHandler;
import io.searchbox.core.ClearScroll;
import io.searchbox.core.Delete;
import io.searchbox.core.Index;
import io.searchbox.core.Search;
import io.searchbox.core.SearchResult;
import io.searchbox.core.SearchScroll;
import io.searchbox.core.Update;
import io.searchbox.params.SearchType;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

abstract class ElasticsearchDao<T extends AbstractBom> implements Dao<T> {

    /**
     * Number of hits requested per scroll page.
     */
    private static final int PAGE_SIZE = 1000;

    /**
     * How long the server keeps a scroll context alive between requests, in Elasticsearch
     * time-unit form; each scroll request renews it.
     */
    private static final String KEEP_RESULTSET_FOR = "5m";

    /**
     * Resolves the entity class once, from the runtime class's generic superclass, e.g. Vendor for
     * ElasticsearchVendorDao. This needs the runtime class to extend ElasticsearchDao directly
     * with a concrete type argument; otherwise the cast to ParameterizedType fails.
     */
    @Nonnull
    private final Supplier<Class<T>> classSupplier = Suppliers.memoize(() -> (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);

    /**
     * Used only to render request JSON in warning logs.
     */
    private final Gson gson = new Gson();

    protected final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Index for the live documents; the same string also serves as the document type.
     */
    @Nonnull
    protected final String indexName;
    /**
     * History records go here; the two shorter constructors derive it as indexName plus
     * "_history", e.g. "vendor_history".
     */
    @Nonnull
    protected final String historyIndexName;
    /**
     * Always equal to indexName, set in the constructor.
     */
    @Nonnull
    protected final String indexType;
    /**
     * One builder per thread, so concurrent callers of this DAO do not share criteria.
     */
    @Nonnull
    protected final ThreadLocal<CriteriaBuilder> criteriaBuilder;
    /**
     * Field-injected by Spring, so it is null until injection completes; no request can be made
     * from a constructor.
     */
    @Autowired
    protected JestClient jestClient;

    /**
     * Uses the derived history index name and a plain CriteriaBuilder for each thread.
     */
    ElasticsearchDao(@Nonnull String indexName) {
        this(indexName, indexName + "_history", CriteriaBuilder::new);
    }

    /**
     * Lets a subclass supply its own CriteriaBuilder subclass while keeping the derived history
     * index name.
     */
    ElasticsearchDao(@Nonnull String indexName, @Nonnull Supplier<CriteriaBuilder> criteriaBuilder) {
        this(indexName, indexName + "_history", criteriaBuilder);
    }

    ElasticsearchDao(@Nonnull String indexName, @Nonnull String historyIndexName, @Nonnull Supplier<CriteriaBuilder> criteriaBuilder) {
        this.indexName = indexName;
        this.historyIndexName = historyIndexName;
        // Each thread gets its own builder from the supplier the first time it touches the
        // criteria.
        this.criteriaBuilder = ThreadLocal.withInitial(criteriaBuilder::get);
        indexType = indexName;
    }

    /**
     * Called again for each object mapped and for each write, so an implementation may return a
     * new mapper on every call.
     */
    @Nonnull
    protected abstract Mapper<T> getMapper();

    @Override
    @Nonnull
    public Dao<T> createdSince(@Nonnull LocalDateTime timestamp) {
        // Criteria live on this thread's builder until its next get() or iterate() builds a query.
        criteriaBuilder.get().createdSince = timestamp;
        // Returning the same DAO lets calls chain, e.g. havingId(5).get().
        return this;
    }

    @Override
    @Nonnull
    public Dao<T> havingId(long id) {
        // The criterion is held as a boxed Long where null means absent, so any long passed here,
        // including 0, becomes a term clause.
        criteriaBuilder.get().id = id;
        return this;
    }

    @Nonnull
    protected T newInstance() {
        try {
            // Needs a no-argument constructor this class can reach; otherwise the reflective
            // failure is wrapped in a DaoException.
            return classSupplier.get().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new DaoException("Could not create new instance", e);
        }
    }

    /**
     * Executes a read action and returns its result only when the server reports success. A
     * refused request becomes a DaoException carrying the response JSON; an I/O error also becomes
     * a DaoException, after the request JSON is logged.
     */
    private <JR extends JestResult> JR search(Action<JR> action) {
        try {
            final JR result = jestClient.execute(action);
            if (result.isSucceeded()) {
                return result;
            } else {
                throw new DaoException("Search failed: " + result.getJsonString());
            }
        } catch (IOException e) {
            log.warn("Could not search, JSON: {}", action.getData(gson));
            throw new DaoException("Load failed because of I/O error", e);
        }
    }

    /**
     * Runs a write action. A refused request becomes a DaoException with the server's error; an I/O
     * failure is left to the caller, which logs the request JSON.
     */
    private void write(Action<? extends JestResult> action, String failure) throws IOException {
        final JestResult result = jestClient.execute(action);
        if (!result.isSucceeded()) {
            throw new DaoException(failure + ": " + result.getErrorMessage());
        }
    }

    private T get(CriteriaBuilder criteriaBuilder) {
        // build() also resets the criteria, so they apply to this search only, even when the
        // search then fails.
        final Search search = new Search.Builder(criteriaBuilder.build())
                .addIndex(indexName)
                .addType(indexType)
                .build();
        log.trace("Load query: {}", search);

        SearchResult result = search(search);
        // Only the returned page of hits is counted, not the total, but any count above one still
        // fails below.
        final JsonArray searchResults = result.getJsonObject().get("hits").getAsJsonObject().get("hits").getAsJsonArray();
        final int resultSize = searchResults.size();
        log.trace("Got {} results", resultSize);
        // Zero hits give null and one hit is mapped from its _source; two hits for one id, for
        // example, raise a DaoException naming 2.
        switch (resultSize) {
            case 0:
                return null;
            case 1:
                return mapperFunction.apply(searchResults.get(0).getAsJsonObject().get("_source"));
            default:
                throw new DaoException("Got more results (" + resultSize + "), expected 1");
        }
    }

    @Override
    @Nullable
    public T get() {
        return get(criteriaBuilder.get());
    }

    /**
     * Turns a hit's _source object into an entity: a new instance of the resolved class, filled in
     * by the mapper. Shared by get() and by the scroll iterator.
     */
    private final Function<JsonElement, T> mapperFunction = new Function<JsonElement, T>() {
        @Nullable
        @Override
        public T apply(JsonElement input) {
            final T result = newInstance();
            getMapper().jsonToObject(input.getAsJsonObject(), result);
            return result;
        }
    };

    /**
     * Same hits.hits path as in get(), read once for each page of a scroll.
     */
    private static JsonArray actualHits(JestResult searchResult) {
        return searchResult.getJsonObject().get("hits").getAsJsonObject().get("hits").getAsJsonArray();
    }

    /**
     * Opens a scan scroll for the query. The first response carries the match total and a scroll
     * id and may hold no hits; the iterator then fetches the first page itself.
     */
    private SizeAwareIterable<T> scroll(String query) {
        final Search search = new Search.Builder(query)
                .addIndex(indexName)
                .addType(indexType)
                .setParameter("search_type", SearchType.SCAN)
                .setParameter("size", PAGE_SIZE)
                .setParameter("scroll", KEEP_RESULTSET_FOR)
                .build();
        SearchResult result = search(search);
        final JsonElement hits = result.getJsonObject().get("hits");
        // The total is read once from the first response and stays the reported size, however the
        // index changes afterwards.
        final int totalHits = hits.getAsJsonObject().get("total").getAsInt();
        if (totalHits == 0) {
            // With no matches, the empty iterable is returned and no iterator is built.
            return EmptyIterable.<T>get();
        } else {
            // The first iterator reads this response. Each later one runs the search again, since
            // the first one has used up and cleared its scroll.
            final AtomicReference<SearchResult> firstResponse = new AtomicReference<>(result);
            // getAndSet(null) hands the first response to only one iterator, even when several
            // iterators are created at once.
            return new SizeAwareIterableImpl<>(() -> {
                final SearchResult response = firstResponse.getAndSet(null);
                return new LazyScrollingIterator(response != null ? response : search(search), totalHits);
            }, totalHits);
        }
    }

    @Override
    @Nonnull
    public SizeAwareIterable<T> iterate() {
        // As in get(), this thread's criteria are built into the query and cleared before the
        // search runs.
        return scroll(criteriaBuilder.get().build());
    }

    @Override
    public void create(@Nonnull T t) {
        final JsonObject json = new JsonObject();
        // The document body is the mapper's JSON for the object, stored under the object's own id
        // so that update and delete can address it later.
        getMapper().objectToJson(t, json);
        final Index index = new Index.Builder(json.toString())
                .index(indexName)
                .type(indexType)
                .id(Long.toString(t.id))
                .build();
        try {
            // A refused index request throws from write(), so no history record is written either.
            write(index, "Could not create object");
        } catch (IOException e) {
            log.warn("Could not create object {}, JSON: {}", t, index.getData(gson));
            throw new DaoException("Could not create object", e);
        }
        // History is written only after the index call succeeded.
        createInHistory(t, Operation.CREATE);
    }

    /**
     * Adds an audit record: the object's full JSON plus the operation name and the time from
     * LocalDateTime.now().toString(), a local time with no zone. No id is given, so the server
     * assigns one and each call adds a new record.
     */
    private void createInHistory(T t, Operation operation) {
        final JsonObject json = new JsonObject();
        getMapper().objectToJson(t, json);
        json.addProperty("operation", operation.name());
        json.addProperty("time", LocalDateTime.now().toString());
        final Index index = new Index.Builder(json.toString())
                .index(historyIndexName)
                .type(indexType)
                .build();
        try {
            write(index, "Could not create history object");
        } catch (IOException e) {
            log.warn("Could not create object in history {}, JSON: {}", t, index.getData(gson));
            throw new DaoException("Could not create history object", e);
        }

    }

    @Override
    public void update(@Nonnull T t) {
        // Unlike create, history is written before the main change, so an UPDATE record remains
        // even when the update itself then fails.
        createInHistory(t, Operation.UPDATE);
        final JsonObject json = new JsonObject();
        getMapper().objectToJson(t, json);
        // A partial update takes the document under "doc".
        final JsonObject doc = new JsonObject();
        // In an Elasticsearch partial update, fields in json replace the stored ones and fields
        // left out stay as they were.
        doc.add("doc", json);
        final Update update = new Update.Builder(doc.toString())
                .index(indexName)
                .type(indexType)
                .id(Long.toString(t.id))
                .build();
        try {
            write(update, "Could not update object");
        } catch (IOException e) {
            log.warn("Could not update object {}, JSON: {}", t, update.getData(gson));
            throw new DaoException("Could not update object", e);
        }
    }

    @Override
    public void delete(@Nonnull T t) {
        // History is written first here too, so the DELETE record keeps the object's last state
        // even when the delete then fails.
        createInHistory(t, Operation.DELETE);
        // Deletes by id only; the rest of t is used only for the history record and the log.
        final Delete delete = new Delete.Builder(Long.toString(t.id))
                .index(indexName)
                .type(indexType)
                .build();
        try {
            write(delete, "Could not delete object");
        } catch (IOException e) {
            log.warn("Could not delete object {}, JSON: {}", t, delete.getData(gson));
            throw new DaoException("Could not delete object", e);
        }
    }

    /**
     * Builds one bool query whose clauses must all hold, from whichever criteria are non-null; null
     * fields are left out.
     */
    protected static class CriteriaBuilder {

        /**
         * Package-visible so the DAO's criteria methods can set them directly; null means the
         * criterion is left out.
         */
        Long id;
        LocalDateTime createdSince;

        /**
         * Adds an exact term clause, e.g. id 42 gives {"term":{"id":42}}; a null field adds
         * nothing.
         */
        void eq(@Nullable Number field, @Nonnull String name, @Nonnull JsonArray must) {
            if (field != null) {
                final JsonObject term = new JsonObject();
                term.add(name, new JsonPrimitive(field));
                must.add(clause("term", term));
            }
        }

        /**
         * Adds an inclusive lower bound on the named field, using LocalDateTime's ISO text and
         * telling Elasticsearch to read it as GMT, since a LocalDateTime has no zone.
         */
        void gte(@Nullable LocalDateTime field, @Nonnull String name, @Nonnull JsonArray must) {
            if (field == null) {
                return;
            }
            final JsonObject range = new JsonObject();
            final JsonObject inner = new JsonObject();
            inner.addProperty("gte", field.toString());
            inner.addProperty("time_zone", "GMT");
            range.add(name, inner);
            must.add(clause("range", range));
        }

        /**
         * The match_all clause is always added, so with no criteria the bool query still matches
         * every document.
         */
        private void addMatchAll(JsonArray must) {
            final JsonObject all = new JsonObject();
            must.add(clause("match_all", all));
        }

        private static JsonObject clause(String type, JsonObject body) {
            final JsonObject clause = new JsonObject();
            clause.add(type, body);
            return clause;
        }

        @Nonnull
        JsonObject asJsonObject() {
            final JsonObject root = new JsonObject();
            final JsonObject query = new JsonObject();
            final JsonObject bool = new JsonObject();
            final JsonArray must = new JsonArray();
            root.add("query", query);
            query.add("bool", bool);
            bool.add("must", must);
            addMatchAll(must);
            eq(id, "id", must);
            gte(createdSince, "created", must);
            return root;
        }

        /**
         * The criteria apply to the one query built from them, and are cleared for the next.
         */
        @Nonnull
        String build() {
            final String query = asJsonObject().toString();
            id = null;
            createdSince = null;
            return query;
        }
    }

    /**
     * Walks the scroll one page at a time. It holds the current page's hits, the position within
     * that page, and the scroll id for the next request; each iterator keeps its own copy of
     * these.
     */
    private final class LazyScrollingIterator implements Iterator<T> {

        private JsonArray jsonArray;
        private int jsonArrayIndex;
        private String scrollId;

        /**
         * A scan search's first reply can hold no hits even when there are matches. The first real
         * page is then fetched at once, so hasNext() does not read the empty page as the end.
         */
        LazyScrollingIterator(JestResult firstResponse, int totalHits) {
            init(firstResponse);
            if (totalHits > 0 && jsonArray.size() == 0) {
                init(scroll());
            }
        }

        /**
         * Each response replaces the scroll id, since each scroll reply carries its own id, and
         * resets the position to the start of the page.
         */
        private void init(JestResult response) {
            scrollId = response.getJsonObject().get("_scroll_id").getAsString();
            jsonArrayIndex = 0;
            jsonArray = actualHits(response);
        }


        /**
         * Releases the server-side scroll context without blocking. A failure is only logged, and
         * the context then lasts until KEEP_RESULTSET_FOR runs out.
         */
        private void forgetOldScroll() {
            ElasticsearchDao.this.jestClient.executeAsync(new ClearScroll.Builder()
                    .addScrollId(scrollId)
                    .build(), new JestResultHandler<JestResult>() {
                @Override
                public void completed(JestResult jestResult) {
                }

                @Override
                public void failed(Exception e) {
                    log.warn("Could not clear scroll", e);
                }
            });
        }

        /**
         * Each request renews the context for KEEP_RESULTSET_FOR, so the next page must be
         * requested within that time.
         */
        private JestResult scroll() {
            return search(new SearchScroll.Builder(scrollId, KEEP_RESULTSET_FOR).build());
        }

        @Override
        public boolean hasNext() {
            // An empty page marks the end, so once the scroll is exhausted hasNext() keeps
            // returning false without further requests.
            if (jsonArray.size() == 0) {
                return false;
            }
            if (jsonArrayIndex < jsonArray.size()) {
                return true;
            }
            // Current page used up: fetch the next page with the old id and switch to the new one.
            // The new id still reads the old id's contexts, so the old id is cleared only once the
            // scroll is exhausted. The recursion ends on an empty page.
            JestResult scrollResult = scroll();
            if (actualHits(scrollResult).size() == 0) {
                forgetOldScroll();
            }
            init(scrollResult);
            return hasNext();
        }

        @Override
        public T next() {
            // Moves only within the current page, because loading the next page happens in
            // hasNext(); each call therefore has to follow a hasNext() that returned true.
            final JsonObject wrapper = jsonArray.get(jsonArrayIndex++).getAsJsonObject();
            return mapperFunction.apply(wrapper.get("_source"));
        }
    }

    /**
     * The names written to the history record's "operation" field.
     */
    private enum Operation {
        CREATE, UPDATE, DELETE
    }
}
