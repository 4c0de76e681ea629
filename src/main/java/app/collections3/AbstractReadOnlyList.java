/*
 * Base list whose size always comes from the abstract elementCount; subclasses supply that count
 * and element access, and the Kotlin marker lets Kotlin treat it as a read-only List.
 */
package app.collections3;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractList;
import java.util.List;

public abstract class AbstractReadOnlyList<E> extends AbstractList<E> implements List<E>, KMappedMarker {

    public AbstractReadOnlyList() {
    }

    @Override
    public final E remove(int index) {
        return elementAt(index);
    }

    @Override
    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();

    public abstract E elementAt(int index);

    public AbstractReadOnlyList(int i) {
    }
}
