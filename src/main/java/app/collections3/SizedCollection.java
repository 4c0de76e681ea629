/*
 * Collection base whose size() is fixed to the abstract elementCount; the rest comes from
 * AbstractCollection and the subclass's iterator.
 */
package app.collections3;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractCollection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements java.util.Collection<E>, KMappedMarker {

    @Override
    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();
}
