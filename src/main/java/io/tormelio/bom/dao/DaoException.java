package io.tormelio.bom.dao;

/**
 * Unchecked failure of a DAO or of one of its mappers.
 */
public class DaoException extends RuntimeException {

    public DaoException(String message) {
        super(message);
    }

    public DaoException(String message, Throwable cause) {
        super(message, cause);
    }
}
