/*
 * Changes the serializer Jackson builds for each bean class based on its annotations. Aggregate
 * roots are wrapped so that only the given root is written in full. Classes marked for type
 * persistence get an extra type field.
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

/**
 * Serialization modifier for elastic search serialization.
 *
 */
final class JacksonElasticsearchSerializerModifier extends BeanSerializerModifier {

	/**
	 * The one entity serialized in full; any other aggregate root reached while serializing is
	 * written as its id, plus its type if annotated.
	 */
	private final AbstractBom root;

	JacksonElasticsearchSerializerModifier(AbstractBom root) {
		this.root = root;
	}

	@Override
	public JsonSerializer<?> modifySerializer(SerializationConfig config, BeanDescription beanDesc,
			JsonSerializer<?> serializer) {
		Class<?> beanClass = beanDesc.getBeanClass();
		boolean persistTypeInformation = beanClass.getAnnotation(PersistTypeInformation.class) != null;
		// Checked first, so a class with both annotations gets the shallow serializer with the
		// type flag set, not the extra field.
		if (beanClass.getAnnotation(AggregateRoot.class) != null) {
			// Nested AggregateRoots should be serialized to a shallow version
			return new JacksonInnerBomSerializer<>(root, (JsonSerializer<Object>) serializer, persistTypeInformation);
		} else if (beanClass.getAnnotation(PersistTypeInformation.class) != null) {
			// Add the simple class name as an extra "type" field
			return new ExtraFieldSerializer((BeanSerializerBase) serializer, "type", beanClass.getSimpleName());
		}
		// Classes with neither annotation keep Jackson's serializer unchanged.
		return serializer;
	}
}
