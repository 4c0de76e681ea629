package app.collections3;

import app.alias.MappedMarker;
import java.util.Map;

/**
 * A map that also exposes a value view typed as a plain Object.
 */
public interface ExtendedMap<K, V> extends Map<K, V>, MappedMarker {
    Object valueView();
}
