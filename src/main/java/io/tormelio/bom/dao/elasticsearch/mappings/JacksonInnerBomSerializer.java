package io.tormelio.bom.dao.elasticsearch.mappings;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import io.tormelio.bom.AbstractBom;

import java.io.IOException;

/**
 * Serializer that serializes all entities other than the root as shallow versions of themselves.
 */
final class JacksonInnerBomSerializer<T extends AbstractBom> extends JsonSerializer<T> {


	private final T root;

	private final JsonSerializer<Object> defaultSerializer;

	private boolean persistTypeInformation;

	JacksonInnerBomSerializer(T root, JsonSerializer<Object> defaultSerializer, boolean persistTypeInformation) {
		this.root = root;
		this.defaultSerializer = defaultSerializer;
		this.persistTypeInformation = persistTypeInformation;
	}

	@Override
	public void serialize(T t, JsonGenerator gen, SerializerProvider provider) throws IOException {
		// Identity comparison, not equals: only the very instance passed as root is written in
		// full, and an equal copy nested inside it still becomes a reference.
		if (t == root) {
			defaultSerializer.serialize(t, gen, provider);
		} else {
			// When serializing inner entity, we will only bind object's ID (and optionally its type).
			gen.writeStartObject();
			// Nested entities must already have an id; a null id throws here.
			gen.writeNumberField("id", t.id.longValue());
			if (persistTypeInformation) {
				gen.writeStringField("type", t.getClass().getSimpleName());
			}
			gen.writeEndObject();
		}
	}
}
