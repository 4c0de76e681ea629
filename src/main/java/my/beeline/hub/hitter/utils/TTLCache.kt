/*
 * Stores values per key together with the moment they were written, and hands them back only while
 * they are at most ten minutes old.
 */
package my.beeline.hub.hitter.utils

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

class TTLCache<K : Any, V> {
    val cache = ConcurrentHashMap<K, TimedData<V>>()
    val maxLiveTimeMs = 10L * 60L * 1000L // 10 min TTL

    fun getValue(key: K): V? {
        cache[key]?.let {
            val liveTime = SystemClock.elapsedRealtime() - it.dt
            // An entry read after its lifetime is removed and null is returned, so stale values
            // are dropped lazily on access.
            if (liveTime in 0..maxLiveTimeMs) return it.value
            else cache.remove(key)
        }
        return null
    }

    fun setValue(key: K, value: V) {
        cache[key] = TimedData(SystemClock.elapsedRealtime(), value)
    }

    companion object
}
