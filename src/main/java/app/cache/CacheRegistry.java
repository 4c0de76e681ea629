/*
 * Holds one shared concurrent map of string-keyed maps of GateKeeper values.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> caches = new ConcurrentHashMap<>();
}
