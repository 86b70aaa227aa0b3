/*
 * Replaces, per bean class, the serializer Jackson builds: aggregate-root classes get an inner
 * serializer bound to the given root, classes marked for type information get an extra type field,
 * and others keep Jackson's serializer.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.fasterxml.jackson.databind.ser.std.BeanSerializerBase;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.annotations.AggregateRoot;
import io.tormelio.bom.dao.annotations.elasticsearch.PersistTypeInformation;

final class JacksonCustomSerializerModifier extends BeanSerializerModifier {
    /**
     * Handed to every inner serializer this modifier creates.
     */
    private final AbstractBom root;

    JacksonCustomSerializerModifier(AbstractBom root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    @Override
    public JsonSerializer<?> modifySerializer(SerializationConfig config, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        Class<?> beanClass = beanDesc.getBeanClass();

        boolean persistTypeInformation = beanClass.getAnnotation(PersistTypeInformation.class) != null;

        // Checked first, so a class carrying both annotations takes this branch with the flag true
        // and skips the extra-field branch.
        if (beanClass.getAnnotation(AggregateRoot.class) != null)
            return new JacksonInnerBomSerializer<>(root, (JsonSerializer<Object>) serializer, persistTypeInformation);

        // For example, a class named Order is written with an added field "type" set to "Order".
        if (beanClass.getAnnotation(PersistTypeInformation.class) != null)
            return new ExtraFieldSerializer((BeanSerializerBase) serializer, "type", beanClass.getSimpleName());

        return serializer;
    }
}
