/*
 * Limits another IterableSource to its first 500 elements. Each iterator counts down from 500 and
 * stops there even when the source has more. skip turns the limit into an IssuerLambda window over
 * the source, and take returns this, since the limit is already applied.
 */
package app.iterable;

import app.alias.MarkerInterface;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TakeIterable<T> implements IterableSource<T>, SliceableIterable<T> {
    public final IterableSource<T> source;

    public TakeIterable(IterableSource iterableSource) {
        this.source = iterableSource;
    }

    @Override
    public final IterableSource<T> skip(int n) {
        // Skipping 500 or more leaves nothing inside the limit; skip(100) instead gives
        // IssuerLambda(source, 100, 500).
        if (n >= 500) {
            return EmptyIterable.EMPTY;
        }
        return new IssuerLambda<T>(this.source, n, 500);
    }

    @Override
    public final Iterator<T> iterator() {

        final class TakeIterator implements Iterator<T>, MarkerInterface {

            public int remaining;
            public final Iterator<T> iterator;

            {
                remaining = 500;
                iterator = source.iterator();
            }

            @Override
            public final boolean hasNext() {
                return remaining > 0 && iterator.hasNext();
            }

            @Override
            public final T next() {
                // After the 500th element, next throws NoSuchElementException instead of reading
                // further from the source.
                if (remaining == 0) {
                    throw new NoSuchElementException();
                }
                remaining--;
                return iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new TakeIterator();
    }

    @Override
    public final IterableSource take() {
        return this;
    }
}
