package io.tormelio.bom.dao;

/**
 * Iterable that can tell, approximately, how many elements it has
 */
public interface SizeAwareIterable<T> extends Iterable<T> {

    /**
     * Approximate count of matches; iteration may return more or fewer elements.
     */
    int size();
}
