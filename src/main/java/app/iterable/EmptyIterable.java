/*
 * Empty sequence singleton: its iterator is GenderLambda.EMPTY_ITERATOR, and skip and take return
 * the same EMPTY instance without allocating.
 */
package app.iterable;

import app.collections3.GenderLambda;

import java.util.Iterator;

public final class EmptyIterable implements IterableSource, SliceableIterable {
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public final IterableSource skip(int n) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return GenderLambda.EMPTY_ITERATOR;
    }

    @Override
    public final IterableSource take() {
        return EMPTY;
    }
}
