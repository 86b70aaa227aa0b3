/*
 * Maps aggregate-root entity classes to lowercase Elasticsearch index names and types, and lists
 * every aggregate root found under the io.tormelio.bom package. The Class overloads reject classes
 * without the AggregateRoot annotation, then derive each name from the simple class name. The
 * String overloads resolve a fully qualified class name through a shared cache before passing it
 * to the matching Class overload. The package scan runs lazily, once, on the first
 * getAggregateRoots call.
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

import javax.annotation.Nonnull;

import org.reflections.Reflections;

public final class IndexNameMapper {

    /**
     * Each class name is loaded and checked once, then reused. A missing class or a failed check
     * reaches String-overload callers through getUnchecked as an unchecked exception.
     */
    private static final LoadingCache<String, Class<? extends AbstractBom>> CLASS_CACHE = CacheBuilder.newBuilder()
            .build(new CacheLoader<String, Class<? extends AbstractBom>>() {
                @Override
                public Class<? extends AbstractBom> load(@Nonnull String className) throws ClassNotFoundException {
                    @SuppressWarnings("unchecked")
                    Class<? extends AbstractBom> clazz = (Class<? extends AbstractBom>) Class.forName(className);
                    Preconditions.checkArgument(clazz.isAnnotationPresent(AggregateRoot.class));
                    // The cast on the line above is unchecked, so this check is what actually
                    // guarantees the AbstractBom subtype.
                    Preconditions.checkArgument(AbstractBom.class.isAssignableFrom(clazz));
                    return clazz;
                }
            });

    /**
     * Memoized so the classpath scan happens on first use only; the immutable copy keeps callers
     * from altering the shared result.
     */
    private static final Supplier<Collection<Class<? extends AbstractBom>>> aggregateRootSupplier = Suppliers.memoize(() -> {
        Reflections reflections = new Reflections("io.tormelio.bom");
        @SuppressWarnings("unchecked")
        Collection<Class<? extends AbstractBom>> annotated = (Collection) reflections.getTypesAnnotatedWith(AggregateRoot.class);
        return ImmutableList.copyOf(annotated);
    });

    private IndexNameMapper() {
    }

    /**
     * Throws IllegalArgumentException when the annotation is absent, so each Class overload fails
     * before producing a name.
     */
    private static void ensureAggregateRoot(Class clazz) {
        Preconditions.checkArgument(clazz.getAnnotation(AggregateRoot.class) != null);
    }

    @Nonnull
    public static String getIndexName(@Nonnull Class<? extends AbstractBom> bomClass) {
        ensureAggregateRoot(bomClass);
        // For a class named Order this yields "order".
        return bomClass.getSimpleName().toLowerCase();
    }

    @Nonnull
    public static String getIndexName(@Nonnull String bomClass) {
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
        // Order maps to "order_history".
        return bomClass.getSimpleName().toLowerCase() + "_history";
    }

    @Nonnull
    public static String getHistoryIndexName(@Nonnull String bomClass) {
        return getHistoryIndexName(CLASS_CACHE.getUnchecked(bomClass));
    }

    @Nonnull
    public static String getHistoryIndexType(@Nonnull Class<? extends AbstractBom> bomClass) {
        ensureAggregateRoot(bomClass);
        // Same type as the live index, so both indices share one type name.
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
