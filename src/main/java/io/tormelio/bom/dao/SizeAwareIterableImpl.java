package io.tormelio.bom.dao;

import java.util.Iterator;

import javax.annotation.Nonnull;

/**
 * Hands out the iterators of the given iterable, with the approximate size given beside it.
 */
public class SizeAwareIterableImpl<T> implements SizeAwareIterable<T> {

    private final Iterable<T> iterable;
    private final int size;

    public SizeAwareIterableImpl(@Nonnull Iterable<T> iterable, int size) {
        this.iterable = iterable;
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    @Nonnull
    public Iterator<T> iterator() {
        return iterable.iterator();
    }
}
