/*
 * Wraps a list in a reversed, read-only view: its iterators walk the list backwards, and get maps
 * each index through ListUtils2.reverseIndex.
 */
package app.collections3;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReadOnlyList<T> extends AbstractReadOnlyCollection<T> {
    public final List<T> items;

    public ReadOnlyList(List<? extends T> source) {
        super(0);
        // Holds the caller's list itself, so later changes to that list show through this view.
        this.items = (List<T>) source;
    }

    @Override
    public final int elementCount() {
        return items.size();
    }

    @Override
    public final T get(int i) {
        return items.get(ListUtils2.reverseIndex(this, i));
    }

    @Override
    public final Iterator<T> iterator() {
        return new ReadOnlyListIterator<T>(this, 0);
    }

    @Override
    public final ListIterator<T> listIterator() {
        return new ReadOnlyListIterator<T>(this, 0);
    }

    @Override
    public final ListIterator<T> listIterator(int i) {
        return new ReadOnlyListIterator<T>(this, i);
    }
}
