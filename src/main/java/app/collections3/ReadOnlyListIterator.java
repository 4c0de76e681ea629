/*
 * Reverses a ListIterator over a ReadOnlyList's backing list: forward moves call the delegate's
 * backward moves and vice versa, indexes are mirrored against the list's count, and add, remove
 * and set throw UnsupportedOperationException.
 */
package app.collections3;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.ListIterator;

// Walks the backing list backwards.
public final class ReadOnlyListIterator<T> implements ListIterator<T>, KMappedMarker {
    public final ListIterator<T> delegate;
    public final ReadOnlyList<T> list;

    public ReadOnlyListIterator(ReadOnlyList<T> list, int index) {
        this.list = list;
        // The delegate starts where ListUtils2.reverseStartIndex places the requested index, so
        // the delegate's previous() gives this iterator's first next().
        this.delegate = list.items.listIterator(ListUtils2.reverseStartIndex(list, index));
    }

    @Override
    public final void add(T element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasNext();
    }

    @Override
    public final T next() {
        return delegate.previous();
    }

    @Override
    public final int nextIndex() {
        // Mirrors the delegate's previous index: with a count of 3 and the delegate at its end,
        // previousIndex is 2, so 3 - 2 - 1 = 0.
        return ArrayUtils.count(list) - delegate.previousIndex() - 1;
    }

    @Override
    public final T previous() {
        return delegate.next();
    }

    @Override
    public final int previousIndex() {
        // Mirrors the delegate's next index: with count 3 and the delegate at its end, nextIndex
        // is 3, giving 3 - 3 - 1 = -1, before the first element.
        return ArrayUtils.count(list) - delegate.nextIndex() - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(T element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
