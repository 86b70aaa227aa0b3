/*
 * Builds an export filter from JSON that holds either a blacklist or a whitelist of public fields
 * keyed by fully qualified class name, e.g. {'whitelist': {'io.tormelio.bom.Vendor':
 * ['id','title']}}, with single quotes accepted. The constructor insists on exactly one list and
 * resolves every class and field up front, so a bad name fails at construction rather than during
 * export. permittedToExport then answers for each field by set membership.
 */
package io.tormelio.bom.export;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implementation of {@link ExportConfiguration} based on a JSON-formatted
 * configuration.
 *
 */
public class BlacklistWhitelistExportConfiguration implements ExportConfiguration {

  @Nullable
  private final Set<Field> blacklist;

  @Nullable
  private final Set<Field> whitelist;

  /**
   * Constructor.
   *
   * @param json JSON-formatted white- or blacklist (exactly one of the lists must be present)
   * @throws IOException for JSON parser
   */
  public BlacklistWhitelistExportConfiguration(String json) throws IOException {
    final ObjectMapper objectMapper = new ObjectMapper();
    objectMapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

    // TODO wrong typing
    final ObjectNode rootObject = (ObjectNode) objectMapper.readTree(json);

    final ObjectNode blacklistNode = (ObjectNode) rootObject.get("blacklist");
    final ObjectNode whitelistNode = (ObjectNode) rootObject.get("whitelist");

    if (blacklistNode != null) {
      if (whitelistNode != null) {
        throw new IllegalArgumentException("Both blacklist/whitelist present");
      }
      this.blacklist = parseList(blacklistNode);
      this.whitelist = null;
    } else {
      if (whitelistNode == null) {
        throw new IllegalArgumentException("Neither blacklist nor whitelist present");
      }
      this.whitelist = parseList(whitelistNode);
      this.blacklist = null;
    }

  }

  /**
   * Each key is loaded with Class.forName and each array entry resolved with getField, which finds
   * only public fields, inherited ones included; duplicates collapse in the immutable set. An
   * unknown class or field, a non-array value or a non-string entry throws
   * IllegalArgumentException.
   */
  private static Set<Field> parseList(ObjectNode objectNode) {
    ImmutableSet.Builder<Field> result = new ImmutableSet.Builder<>();
    Iterator<String> i = objectNode.fieldNames();
    while (i.hasNext()) {
      String className = i.next();

      Class<?> clazz;
      try {
        clazz = Class.forName(className);
      } catch (ClassNotFoundException cnfe) {
        throw new IllegalArgumentException("No such class: " + className);
      }
      JsonNode fields = objectNode.get(className);
      if (!fields.isArray()) {
        throw new IllegalArgumentException("Field names of class "+className+" is not an array");
      }
      for (JsonNode fieldNode : fields) {
        if (!fieldNode.isTextual()) {
          throw new IllegalArgumentException("Field name "+fieldNode+" is not a string");
        }
        String fieldName = fieldNode.textValue();
        try {
          result.add(clazz.getField(fieldName));
        } catch (NoSuchFieldException nsfe) {
          throw new IllegalArgumentException("No such field: "+fieldName+" in "+className);
        }
      }
    }
    return result.build();
  }

  @Override
  public boolean permittedToExport(@Nonnull Field field) {
    // A whitelist admits only the listed fields and a blacklist admits everything else, so an
    // empty whitelist exports nothing and an empty blacklist exports every field.
    if (whitelist != null) {
      return whitelist.contains(field);
    } else if (blacklist != null) {
      return !blacklist.contains(field);
    } else {
      // The constructor always sets exactly one of the two lists, so this branch is not reached.
      throw new AssertionError();
    }
  }
}
