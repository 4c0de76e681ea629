/*
 * Map interface, seen by Kotlin as read-only, that also exposes a value view.
 */
package app.collections3;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V>, KMappedMarker {
    Object valueView();
}
