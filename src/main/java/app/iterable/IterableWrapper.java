/*
 * Adapts an IterableSource to java.lang.Iterable for for-each loops, passing each iterator call to
 * the wrapped source.
 */
package app.iterable;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class IterableWrapper implements Iterable<Object>, KMappedMarker {
    public final IterableSource source;

    public IterableWrapper(IterableSource source) {
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
