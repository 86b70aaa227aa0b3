/*
 * Jackson bean serializer that writes a bean's normal properties and then one fixed string field,
 * named and valued at construction, at the end of the same JSON object. Each copy constructor and
 * with-method passes typeName and value on, so the extra field survives when Jackson reconfigures
 * the serializer for object ids, ignored properties or filters.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.impl.BeanAsArraySerializer;
import com.fasterxml.jackson.databind.ser.impl.ObjectIdWriter;
import com.fasterxml.jackson.databind.ser.std.BeanSerializerBase;

import java.io.IOException;
import java.util.Set;

/**
 * Bean serializer that appends one extra string field to every serialized object.
 */
class ExtraFieldSerializer extends BeanSerializerBase {
    private static final long serialVersionUID = -757008318390393248L;

    /**
     * Key and value of the appended field; if a bean property has the same name, that key appears
     * twice in one object.
     */
    private final String typeName;
    private final String value;

    ExtraFieldSerializer(BeanSerializerBase source, String typeName, String value) {
        super(source);
        this.typeName = typeName;
        this.value = value;
    }

    ExtraFieldSerializer(ExtraFieldSerializer source, ObjectIdWriter objectIdWriter, String typeName, String value) {
        super(source, objectIdWriter);
        this.typeName = typeName;
        this.value = value;
    }

    ExtraFieldSerializer(ExtraFieldSerializer source, String[] toIgnore, String typeName, String value) {
        super(source, toIgnore);
        this.typeName = typeName;
        this.value = value;
    }

    ExtraFieldSerializer(BeanSerializerBase src, ObjectIdWriter objectIdWriter, Object filterId, String typeName, String value) {
        super(src, objectIdWriter, filterId);
        this.typeName = typeName;
        this.value = value;
    }

    /**
     * Jackson calls these copy methods while building the final serializer, so each must return an
     * ExtraFieldSerializer or the copy would stop writing the extra field.
     */
    public BeanSerializerBase withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        return new ExtraFieldSerializer(this, objectIdWriter, typeName, value);
    }

    protected BeanSerializerBase withIgnorals(Set<String> toIgnore) {
        // The set is turned into an array so the array-taking constructor can be reused.
        return new ExtraFieldSerializer(this, toIgnore.toArray(new String[toIgnore.size()]), typeName, value);
    }

    protected BeanSerializerBase withIgnorals(String[] toIgnore) {
        return new ExtraFieldSerializer(this, toIgnore, typeName, value);
    }

    protected BeanSerializerBase asArraySerializer() {
        return new BeanAsArraySerializer(this);
    }

    @Override
    public BeanSerializerBase withFilterId(Object filterId) {
        return new ExtraFieldSerializer(this, _objectIdWriter, filterId, typeName, value);
    }

    @Override
    public void serialize(Object bean, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        jgen.writeStartObject();
        serializeFields(bean, jgen, provider);
        // Written after all bean properties: with typeName "kind" and value "x", a bean {"a":1}
        // comes out as {"a":1,"kind":"x"}.
        jgen.writeStringField(typeName, value);
        jgen.writeEndObject();
    }
}
