package io.tormelio.bom.dao.elasticsearch.mappings;

public enum CustomDocumentFields {
    /**
     * Entity operation as enum
     */
    _operation,
    /**
     * Operation time
     */
    _time,
    /**
     * Latest version of entity id. Example order 1 then canceled - two different ESID but with one
     * history id
     */
    _history_id,
    /**
     * Unique id
     */
    _history_version,
    /**
     * Is entity was deleted. For further use
     */
    _was_deleted,
    /**
     * Access control list.
     */
    _acl;
}
