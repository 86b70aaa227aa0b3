/*
 * Each call returns a new SizeAwareIterable over an empty list, reporting size zero.
 */
package io.tormelio.bom.dao;

import java.util.Collections;

/**
 * The SizeAwareIterable of no elements.
 */
public final class EmptyIterable {

    private EmptyIterable() {
    }

    public static <T> SizeAwareIterable<T> get() {
        return new SizeAwareIterableImpl<>(Collections.<T>emptyList(), 0);
    }
}
