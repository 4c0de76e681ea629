/*
 * Adapts any Iterable to IterableSource by returning the wrapped object's iterator on each call.
 */
package app.collections3;

import app.iterable.IterableSource;
import java.util.Iterator;

public final class IterableWrapper implements IterableSource<Object> {
    public final Iterable iterable;

    public IterableWrapper(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterator<Object> iterator() {
        return iterable.iterator();
    }
}
