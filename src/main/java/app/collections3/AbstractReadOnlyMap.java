/*
 * Map base whose entries come from the abstract entryView. The final Map methods forward to
 * overridable hooks, and by default those hooks fall back to AbstractMap, which builds keys,
 * values and size from entrySet and so from entryView.
 */
package app.collections3;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractReadOnlyMap<K, V> extends AbstractMap<K, V> implements Map<K, V>, KMappedMarker {

    public Set<Object> keyView() {
        return (Set<Object>) super.keySet();
    }

    public int entryCount() {
        return super.size();
    }

    public Collection<Object> valueView() {
        return (Collection<Object>) super.values();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return entryView();
    }

    /**
     * Subclasses must supply this; every other view rests on it unless its hook is overridden.
     */
    public abstract Set<Map.Entry<K, V>> entryView();

    @Override
    public final Set<K> keySet() {
        return (Set<K>) keyView();
    }

    @Override
    public final int size() {
        return entryCount();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) valueView();
    }
}
