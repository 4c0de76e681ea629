/*
 * Lazy sequence that drops the first count elements of another IterableSource. The skipping
 * happens inside each new iterator on its first hasNext or next, so building the sequence reads no
 * elements. skip folds into one wrapper by adding counts, and take turns the current count into a
 * 500-element window over the source.
 */
package app.iterable;

import app.alias.MarkerInterface;

import java.util.Iterator;

public final class SkipIterable<T> implements IterableSource<T>, SliceableIterable<T> {
    public final IterableSource<T> source;
    public final int count;

    public SkipIterable(IterableSource<? extends T> source, int count) {
        this.source = (IterableSource<T>) source;
        this.count = count;
        // The fields are set before this check, but a negative count still aborts construction
        // with IllegalArgumentException.
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }


    @Override
    public final IterableSource<T> skip(int n) {
        // Stacked skips add up: skipping 3 on a count of 2 gives one SkipIterable over the same
        // source with count 5. With count Integer.MAX_VALUE and n = 1, the sum wraps to a negative
        // number.
        int newCount = count + n;
        // On overflow, wrap this sequence instead of adding to its count
        if (newCount < 0) {
            return new SkipIterable<T>(this, n);
        }
        return new SkipIterable<T>(source, newCount);
    }

    @Override
    public final Iterator<T> iterator() {

        final class SkipIterator implements Iterator<T>, MarkerInterface {

            public int remaining;
            public final Iterator<T> iterator;

            {
                iterator = source.iterator();
                // Each iterator gets its own countdown, so several iterators over one SkipIterable
                // skip independently.
                remaining = count;
            }

            @Override
            public final boolean hasNext() {
                    // Drains the pending skip; if the source runs out first, hasNext returns
                    // false.
                    while (remaining > 0 && iterator.hasNext()) {
                        iterator.next();
                        remaining--;
                    }

                    return iterator.hasNext();
            }

            @Override
            public final T next() {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    remaining--;
                }

                // If the source is exhausted after skipping, this throws whatever the source
                // iterator throws.
                return iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new SkipIterator();
    }

    @Override
    public final IterableSource take() {
        int start = count;
        // Example: count 10 gives IssuerLambda(source, 10, 510), the same 500-wide window that
        // TakeIterable.skip builds.
        int end = start + 500;
        // On overflow, take from this sequence instead of slicing the source
        if (end < 0) {
            return new TakeIterable<T>(this);
        } else {
            return new IssuerLambda<T>(source, start, end);
        }
    }
}
