/*
 * Storage action kinds; only CREATE and UPDATE carry an entity.
 */
package io.tormelio.bom.dao.elasticsearch.mappings;

public enum StorageRequestActionType {
    CREATE, UPDATE, DELETE;

    public boolean requiresEntity() {
        return this == CREATE || this == UPDATE;
    }
}
