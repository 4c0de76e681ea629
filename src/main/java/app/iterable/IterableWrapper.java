package app.iterable;

import app.alias.MarkerInterface;

import java.util.Iterator;

/**
 * Makes an IterableSource usable where a java.lang.Iterable is expected, for example in a for-each
 * loop.
 */
public final class IterableWrapper implements Iterable<Object>, MarkerInterface {
    public final IterableSource source;

    public IterableWrapper(IterableSource source) {
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
