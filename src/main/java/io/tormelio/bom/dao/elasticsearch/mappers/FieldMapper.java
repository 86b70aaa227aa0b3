/*
 * Copies one reflected field between an entity object and a JSON object.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonObject;

interface FieldMapper {

    void objectToJson(Object object, JsonObject jsonObject);

    void jsonToObject(JsonObject jsonObject, Object object);
}
