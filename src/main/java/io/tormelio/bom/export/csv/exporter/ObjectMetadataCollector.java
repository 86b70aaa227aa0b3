/*
 * Builds, caches and returns the ordered list of per-field CSV converters for a class under a
 * given export configuration. On a cache miss the loader walks the class's fields with
 * ClassFieldVisitor. Each callback first passes ConfigurationAwareMetadataCollector, which drops
 * fields the configuration does not permit, and then MetadataCollector, which appends a converter
 * chosen by the field's kind to a shared list builder. Composite fields are walked one level
 * further, and their inner converters are wrapped so they read through the outer field.
 */
package io.tormelio.bom.export.csv.exporter;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;

import io.tormelio.bom.export.ExportConfiguration;
import io.tormelio.bomexport.csv.annotations.CsvHeader;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * Internal class to collect object metadata.
 */
class ObjectMetadataCollector {

    /**
     * Entries are keyed by class plus configuration through KeyTuple's equals and hashCode. An
     * entry is dropped after a day without access, and the next request rebuilds it.
     */
    private final LoadingCache<KeyTuple, List<FieldConverter>> converters = CacheBuilder
            .newBuilder()
            .expireAfterAccess(1, TimeUnit.DAYS)
            .build(
                    new CacheLoader<KeyTuple, List<FieldConverter>>() {
                        @Override
                        public List<FieldConverter> load(@Nonnull KeyTuple keyTuple) {
                            //noinspection UnstableApiUsage
                            final ImmutableList.Builder<FieldConverter> result = new ImmutableList.Builder<>();
                            // The collector and the visitor share this one builder, so converters,
                            // and therefore columns, come out in the order the visitor reports
                            // fields.
                            MetadataCollector metadataCollector = new MetadataCollector(result, keyTuple.clazz);
                            new ClassFieldVisitor().visit(keyTuple.clazz,
                                    new ConfigurationAwareMetadataCollector(metadataCollector, keyTuple.exportConfiguration));
                            return result.build();
                        }
                    });

    @Nonnull
    List<FieldConverter> getConverters(@Nonnull Class<?> clazz, @Nonnull ExportConfiguration exportConfiguration) {
        // getUnchecked runs the loader on a miss, and any exception thrown while building surfaces
        // wrapped in Guava's unchecked execution exception rather than a checked one.
        return converters.getUnchecked(new KeyTuple(clazz, exportConfiguration));
    }

    @Nonnull
    private static String getHeaderAnnotation(Field field) {
        CsvHeader annotation = field.getAnnotation(CsvHeader.class);
        // The @CsvHeader name wins when present; otherwise a field "total" without the annotation
        // gives the header "total".
        return annotation != null ? annotation.name() : field.getName();
    }

    /**
     * Decides if a Field has to be collected after checking it with configuration.
     */
    private static final class ConfigurationAwareMetadataCollector implements ClassVisitorListener {

        private final MetadataCollector delegate;
        private final ExportConfiguration exportConfiguration;

        ConfigurationAwareMetadataCollector(MetadataCollector delegate, ExportConfiguration exportConfiguration) {
            this.delegate = delegate;
            this.exportConfiguration = exportConfiguration;
        }

        @Override
        public void onAbstractBom(@Nonnull Field field) {
            // Each callback forwards only when the configuration allows the field, so a refused
            // field yields no converter and no column.
            if (exportConfiguration.permittedToExport(field)) {
                delegate.onAbstractBom(field);
            }
        }

        @Override
        public void onCollectionOfAbstractBoms(@Nonnull Field field) {
            if (exportConfiguration.permittedToExport(field)) {
                delegate.onCollectionOfAbstractBoms(field);
            }
        }

        @Override
        public void onCollectionOfPrimitives(@Nonnull Field field) {
            if (exportConfiguration.permittedToExport(field)) {
                delegate.onCollectionOfPrimitives(field);
            }
        }

        @Override
        public void onCompositeObject(@Nonnull Field field) {
            if (exportConfiguration.permittedToExport(field)) {
                delegate.onCompositeObject(field);
            }
        }

        @Override
        public void onPrimitiveField(@Nonnull Field field) {
            if (exportConfiguration.permittedToExport(field)) {
                delegate.onPrimitiveField(field);
            }
        }
    }

    /**
     * Implements the actual field processing.
     */
    private static final class MetadataCollector implements ClassVisitorListener {
        private final ImmutableList.Builder<FieldConverter> result;
        /**
         * Supplies the visited class's simple name as the entity, so primitive, BOM and composite
         * fields all land in that class's own entity.
         */
        private final SimpleClassName simpleClassName;
        private final Class<?> clazz;

        MetadataCollector( ImmutableList.Builder<FieldConverter> result, Class<?> clazz) {
            this.result = result;
            this.simpleClassName = new SimpleClassName(clazz);
            this.clazz = clazz;
        }

        @Override
        public void onPrimitiveField(@Nonnull Field field) {
            result.add(new FieldToStringConverter(field, simpleClassName, getHeaderAnnotation(field)));
        }

        @Override
        public void onAbstractBom(@Nonnull Field field) {
            result.add(new ToAbstractBomIdConverter(field, simpleClassName, getHeaderAnnotation(field)));
        }

        @Override
        public void onCollectionOfAbstractBoms(@Nonnull Field field) {
            // Requires a parameterized declaration whose first type argument is a concrete class.
            // A raw collection or a wildcard argument makes this cast throw ClassCastException
            // while the cache entry loads.
            Class<?> genericType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            // For a class Order with a List<Item> field named items, this gives headers "Order_id"
            // and "Item_id", and the entity supplier yields "Order_items".
            Collection<String> headers = ImmutableList.of(clazz.getSimpleName() + "_id", genericType.getSimpleName() + "_id");
            result.add(new ToListOfBomIdsConverter(field, new ParentClassAndFieldName(clazz, field), headers));
        }

        @Override
        public void onCollectionOfPrimitives(@Nonnull Field field) {
            // The second header is the field name, so a List<String> tags field on Order gets
            // columns "Order_id" and "tags" in entity "Order_tags".
            Collection<String> headers = ImmutableList.of(clazz.getSimpleName() + "_id", field.getName());
            result.add(new ToListOfPrimitivesConverter(field, new ParentClassAndFieldName(clazz, field), headers));
        }

        @SuppressWarnings("NullableProblems")
        @Override
        public void onCompositeObject(@Nonnull final Field outerClassField) {

            // Walks the declared type of the composite field. Its inner fields skip the
            // configuration check, and only the two callbacks overridden below add converters.
            new ClassFieldVisitor().visit(outerClassField.getType(), new ClassVisitorListener() {

                @Override
                public void onAbstractBom(@Nonnull Field innerClassField) {
                    // The header joins the outer header and the inner name: outer field address
                    // with @CsvHeader name "addr" and inner field city gives "addr_city". The
                    // wrapper reads the composite first, so the inner converter receives the right
                    // object.
                    result.add(
                            new CompositeConverterWrapper(
                                    outerClassField,
                                    new ToAbstractBomIdConverter(
                                            innerClassField, simpleClassName,
                                            getHeaderAnnotation(outerClassField) + "_" + innerClassField.getName())
                            )
                    );
                }

                @Override
                public void onPrimitiveField(@Nonnull Field innerClassField) {
                    result.add(
                            new CompositeConverterWrapper(
                                    outerClassField,
                                    new FieldToStringConverter(
                                            innerClassField, simpleClassName,
                                            getHeaderAnnotation(outerClassField) + "_" + innerClassField.getName())
                            )
                    );
                }
            }
            );

        }

    }

    /**
     * Lets a converter built for a composite's inner field run against the containing object,
     * exposing the inner converter's headers and entity unchanged.
     */
    private static final class CompositeConverterWrapper implements FieldConverter {

        private final Field outerClassField;
        private final FieldConverter delegate;

        private CompositeConverterWrapper(Field outerClassField, FieldConverter delegate) {
            this.outerClassField = outerClassField;
            this.delegate = delegate;
        }

        @Override
        public void convert(@Nonnull Object containingObject, @Nonnull ExportBuffer exportBuffer) {
            final Object compositeObject;
            try {
                compositeObject = outerClassField.get(containingObject);
            } catch (IllegalAccessException iae) {
                throw new RuntimeException(iae);
            }

            if (compositeObject != null) {
                delegate.convert(compositeObject, exportBuffer);
            } else {
                // A null composite records an empty value under the delegate's entity instead of
                // calling the inner converter, which would otherwise read a field of null.
                addEmptyString(getCsvEntity(), exportBuffer);
            }
        }

        @Nonnull
        @Override
        public Collection<String> getHeaders() {
            return delegate.getHeaders();
        }

        @Nonnull
        @Override
        public String getCsvEntity() {
            return delegate.getCsvEntity();
        }

    }

    /**
     * Cache key pairing a class with a configuration; two configurations share an entry only when
     * they are equal by their own equals.
     */
    private static final class KeyTuple {

        final Class<?> clazz;
        final ExportConfiguration exportConfiguration;

        KeyTuple(Class<?> clazz, ExportConfiguration exportConfiguration) {
            this.clazz = clazz;
            this.exportConfiguration = exportConfiguration;
        }

        @Override
        public boolean equals(Object o) {
            if (o != null && o instanceof KeyTuple) {
                KeyTuple other = (KeyTuple) o;
                return Objects.equals(clazz, other.clazz) && Objects.equals(exportConfiguration, other.exportConfiguration);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return Objects.hash(clazz, exportConfiguration);
        }
    }

}
