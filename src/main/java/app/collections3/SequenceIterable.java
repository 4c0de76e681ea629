/*
 * Iterable that calls the stored factory for a new iterator on every iterator() call and wraps it
 * in a SequenceIterator yielding IndexedItem values, so each pass starts over.
 */
package app.collections3;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.functions.Function0;
import java.util.Iterator;

public final class SequenceIterable<T> implements Iterable<IndexedItem<T>>, KMappedMarker {
    public final Function0<Iterator<T>> source;

    public SequenceIterable(Function0<? extends Iterator<? extends T>> source) {
        this.source = (Function0<Iterator<T>>) source;
    }

    @Override
    public final Iterator<IndexedItem<T>> iterator() {
        return new SequenceIterator<T>(source.invoke());
    }
}
