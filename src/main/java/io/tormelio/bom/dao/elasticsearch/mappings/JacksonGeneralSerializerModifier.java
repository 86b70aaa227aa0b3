/*
 * Passes every serializer choice to the Elasticsearch modifier, so the same annotation rules and
 * root entity apply wherever this modifier is registered.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;

import io.tormelio.bom.AbstractBom;

/**
 * Serialization modifier for generic serialization,
 * delegating to the elastic search modifier.
 *
 */
final class JacksonGeneralSerializerModifier extends BeanSerializerModifier {

	/**
	 * Built from the constructor's root, so each instance has its own root.
	 */
	private final JacksonElasticsearchSerializerModifier delegate;

	JacksonGeneralSerializerModifier(AbstractBom root) {
		this.delegate = new JacksonElasticsearchSerializerModifier(root);
	}

	@Override
	public JsonSerializer<?> modifySerializer(SerializationConfig config, BeanDescription beanDesc,
			JsonSerializer<?> serializer) {
		return delegate.modifySerializer(config, beanDesc, serializer);
	}
}
