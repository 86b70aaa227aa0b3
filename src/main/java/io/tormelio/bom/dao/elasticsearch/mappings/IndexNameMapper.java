/*
 * Derives Elasticsearch index and type names from aggregate-root classes and lists every such
 * class found on the classpath. Names come from the lower-cased simple class name. The String
 * overloads first resolve a fully qualified name through a cache that loads and checks the class.
 * Each name method rejects classes without @AggregateRoot, and the classpath scan runs once, on
 * the first getAggregateRoots call.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.annotations.AggregateRoot;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nonnull;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;

public final class IndexNameMapper {
    private IndexNameMapper() {
    }


    /**
     * Unbounded cache from fully qualified class name to class, with no eviction. A failed load is
     * not cached, so a bad name repeats the load on each call.
     */
    private static final LoadingCache<String, Class<? extends AbstractBom>> CLASS_CACHE = CacheBuilder.newBuilder()
            .build(new CacheLoader<String, Class<? extends AbstractBom>>() {
                @Override
                public Class<? extends AbstractBom> load(@Nonnull String className) throws ClassNotFoundException {
                    // The cast is unchecked under erasure, so a class outside the hierarchy gets
                    // past it and is stopped by the assignability check below.
                    Class<? extends AbstractBom> clazz = (Class<? extends AbstractBom>) Class.forName(className);
                    // These check failures, or a ClassNotFoundException, reach getUnchecked
                    // callers wrapped in UncheckedExecutionException.
                    Preconditions.checkArgument(clazz.isAnnotationPresent(AggregateRoot.class));
                    Preconditions.checkArgument(AbstractBom.class.isAssignableFrom(clazz));
                    return clazz;
                }
            });

    // Scans the classpath once for all aggregate root classes
    private static final Supplier<Collection<Class<? extends AbstractBom>>> aggregateRootSupplier = Suppliers.memoize(() -> {
        // Default filters are off, so only the AbstractBom assignability filter added next selects
        // candidates.
        ClassPathScanningCandidateComponentProvider provider = new ClassPathScanningCandidateComponentProvider(false);
        provider.addIncludeFilter(new AssignableTypeFilter(AbstractBom.class));
        ImmutableList.Builder<Class<? extends AbstractBom>> result = new ImmutableList.Builder<>();
        // Scans the io.tormelio.bom package and all packages below it; classes outside it are
        // never listed.
        Set<BeanDefinition> components = provider.findCandidateComponents("io/tormelio/bom");
        for (BeanDefinition component : components) {
            try {
                // Loading by name also initializes each found class.
                Class<?> clazz = Class.forName(component.getBeanClassName());
                if (clazz.isAnnotationPresent(AggregateRoot.class)) {
                    //noinspection unchecked
                    result.add((Class<? extends AbstractBom>) clazz);
                }
            } catch (ClassNotFoundException e) {
                // Aborts the scan; since memoize stores no value after a failure, the next get
                // runs the scan again.
                throw new AssertionError("Found class is not available", e);
            }
        }
        // This immutable list is what every later getAggregateRoots call returns.
        return result.build();
    });

    @SuppressWarnings("unchecked")
    private static void ensureAggregateRoot(Class clazz) {
        Preconditions.checkArgument(clazz.getAnnotation(AggregateRoot.class) != null);
    }

    @Nonnull
    public static String getIndexName(@Nonnull Class<? extends AbstractBom> bomClass) {
        ensureAggregateRoot(bomClass);
        // A class named SalesOrder maps to the index "salesorder".
        return bomClass.getSimpleName().toLowerCase();
    }

    @Nonnull
    public static String getIndexName(@Nonnull String bomClass) {
        // Expects a fully qualified name such as "pkg.SalesOrder", not an index name; the loaded
        // class is then checked and named as in the Class overload.
        return getIndexName(CLASS_CACHE.getUnchecked(bomClass));
    }

    @Nonnull
    public static String getIndexType(@Nonnull Class<? extends AbstractBom> bomClass) {
        ensureAggregateRoot(bomClass);
        return bomClass.getSimpleName().toLowerCase();
    }

    @Nonnull
    public static String getIndexType(@Nonnull String bomClass) {
        return getIndexType(CLASS_CACHE.getUnchecked(bomClass));
    }

    @Nonnull
    public static String getHistoryIndexName(@Nonnull Class<? extends AbstractBom> bomClass) {
        ensureAggregateRoot(bomClass);
        // The history index adds a suffix: SalesOrder maps to "salesorder_history".
        return bomClass.getSimpleName().toLowerCase() + "_history";
    }

    @Nonnull
    public static String getHistoryIndexName(@Nonnull String bomClass) {
        return getHistoryIndexName(CLASS_CACHE.getUnchecked(bomClass));
    }

    @Nonnull
    public static String getHistoryIndexType(@Nonnull Class<? extends AbstractBom> bomClass) {
        ensureAggregateRoot(bomClass);
        // The history type has no suffix and equals the main index type, "salesorder" for
        // SalesOrder.
        return bomClass.getSimpleName().toLowerCase();
    }

    @Nonnull
    public static String getHistoryIndexType(@Nonnull String bomClass) {
        return getHistoryIndexType(CLASS_CACHE.getUnchecked(bomClass));
    }

    @Nonnull
    public static Collection<Class<? extends AbstractBom>> getAggregateRoots() {
        return aggregateRootSupplier.get();
    }
}
