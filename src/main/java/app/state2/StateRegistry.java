/*
 * Singleton holding one shared insertion-ordered map, created empty with the capacity that
 * mapCapacity gives for zero entries.
 */
package app.state2;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

// Kotlin object singleton.
public final class StateRegistry
{
    /**
     * Singleton instance
     */
    public static final StateRegistry INSTANCE = new StateRegistry();

    public static final LinkedHashMap cache = new LinkedHashMap<>(MapsKt.mapCapacity(0));
}
