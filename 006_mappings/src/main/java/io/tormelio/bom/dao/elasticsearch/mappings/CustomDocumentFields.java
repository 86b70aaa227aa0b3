package io.tormelio.bom.dao.elasticsearch.mappings;

/**
 * List of custom document fields.
 */
public enum CustomDocumentFields {
    /**
     * Operation performed on document.
     */
    _operation,

    /**
     * Time when operation was performed
     */
    _time,

    /**
     * History id
     */
    _history_id,

    /**
     * History version
     */
    _history_version,

    /**
     * Access control list.
     */
    _acl;
}
