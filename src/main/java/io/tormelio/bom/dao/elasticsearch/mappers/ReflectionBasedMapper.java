/*
 * Maps an entity type to and from JSON by reflection. The constructor walks the class's fields
 * once through ClassFieldVisitor, and the MapperCollector callback picks a converter for each
 * field by its declared type. Each later call to jsonToObject or objectToJson runs every stored
 * converter against the same JsonObject and entity. The built map never changes, so one mapper
 * instance serves every entity of its type.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonObject;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.export.csv.exporter.ClassFieldVisitor;
import io.tormelio.bom.export.csv.exporter.ClassVisitorListener;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Builds one mapper per field once, then applies each in turn. Only String, Number, boolean, enum,
 * LocalDateTime and entity-reference fields are mapped.
 */
abstract class ReflectionBasedMapper<T extends AbstractBom> implements Mapper<T> {
    /**
     * ImmutableMap keeps insertion order, so the order in which the visitor reports fields is the
     * order of properties in the written JSON.
     */
    private final Map<Field, FieldMapper> mappers;

    ReflectionBasedMapper(Class<T> clazz) {
        final ImmutableMap.Builder<Field, FieldMapper> builder = new ImmutableMap.Builder<>();
        // The visitor reports fields through the listener callbacks, which add entries to builder.
        // build() throws IllegalArgumentException if the same field was added twice.
        new ClassFieldVisitor().visit(clazz, new MapperCollector(builder));
        mappers = builder.build();
    }

    @Override
    public void jsonToObject(@Nonnull JsonObject jsonObject, @Nonnull T t) {
        // Only fields that have a converter are read, so JSON properties with no matching field
        // are ignored.
        for (Map.Entry<Field, FieldMapper> entry : mappers.entrySet()) {
            entry.getValue().jsonToObject(jsonObject, t);
        }
    }

    @Override
    public void objectToJson(@Nonnull T t, @Nonnull JsonObject jsonObject) {
        for (Map.Entry<Field, FieldMapper> entry : mappers.entrySet()) {
            entry.getValue().objectToJson(t, jsonObject);
        }
    }

    private static class MapperCollector implements ClassVisitorListener {

        private final ImmutableMap.Builder<Field, FieldMapper> fieldMappers;

        MapperCollector(ImmutableMap.Builder<Field, FieldMapper> fieldMappers) {
            this.fieldMappers = fieldMappers;
        }

        @Override
        public void onPrimitiveField(@Nonnull Field field) {
            // The first matching test wins. A type that matches none of them gets no entry and is
            // neither written nor read.
            final Class<?> clazz = field.getType();
            if (String.class.equals(clazz)) {
                fieldMappers.put(field, new StringReflectionMapper(field));
            } else if (Number.class.isAssignableFrom(clazz)) {
                fieldMappers.put(field, new NumberReflectionMapper(field));
            } else if (Enum.class.isAssignableFrom(clazz)) {
                fieldMappers.put(field, new EnumReflectionMapper(field, (Class<Enum>) clazz));
            } else if (boolean.class.equals(clazz) || Boolean.class.equals(clazz)) {
                fieldMappers.put(field, new BooleanReflectionMapper(field));
            } else if (LocalDateTime.class.equals(clazz)) {
                fieldMappers.put(field, new LocalDateTimeReflectionMapper(field));
            }
        }

        @Override
        public void onAbstractBom(@Nonnull Field field) {
            // A referenced entity is stored only by its id, through the foreign-key converter.
            fieldMappers.put(field, new AbstractBomForeignKeyReflectionMapper(field));
        }

        /**
         * Collections and composite objects get no converter, so they never appear in the JSON.
         */
        @Override
        public void onCollectionOfAbstractBoms(@Nonnull Field field) {

        }

        @Override
        public void onCollectionOfPrimitives(@Nonnull Field field) {

        }

        @Override
        public void onCompositeObject(@Nonnull Field field) {

        }
    }
}
