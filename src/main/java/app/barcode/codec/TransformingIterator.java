/*
 * Abstract iterator wrapper that forwards hasNext and remove to a wrapped source iterator and
 * rewrites each element in next. Subclasses supply transform, which kind 0 never calls.
 */
package app.barcode.codec;

import java.util.Iterator;
import java.util.Map;

// Kind 0 yields the values of map entries; any other kind passes each element through transform.
public abstract class TransformingIterator implements Iterator {
    public final Iterator source;
    public final int kind;

    public TransformingIterator(Iterator iterator, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // getClass() throws NullPointerException on a null iterator before it is stored.
                // Both branches do the same, so kind makes a difference only in next.
                iterator.getClass();
                this.source = iterator;
                break;
            default:
                iterator.getClass();
                this.source = iterator;
                break;
        }
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        // Both kinds answer hasNext from the source alone, so the wrapper never reads ahead or
        // buffers.
        switch (this.kind) {
            case 0:
                return source.hasNext();
            default:
                return source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires the source to yield Map.Entry objects; any other element makes
                // this cast throw ClassCastException.
                return ((Map.Entry) source.next()).getValue();
            default:
                return transform(source.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // Removal acts on the element the source last returned, so it succeeds or fails as
                // the source's own remove does.
                source.remove();
                break;
            default:
                source.remove();
                break;
        }
    }
}
