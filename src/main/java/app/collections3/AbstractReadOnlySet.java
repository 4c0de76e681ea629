/*
 * Set base whose size() is fixed to the abstract elementCount that subclasses supply; the Kotlin
 * marker exposes it to Kotlin as a read-only Set.
 */
package app.collections3;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractReadOnlySet<E> extends AbstractSet<E> implements Set<E>, KMappedMarker {

    public AbstractReadOnlySet() {
    }

    @Override
    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();

    public AbstractReadOnlySet(int i) {
    }
}
