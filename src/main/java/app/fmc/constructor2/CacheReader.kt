package app.fmc.constructor2

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import app.fmc.constructor.InternetSpeed
import io.reactivex.Single
import java.lang.reflect.Type

// Kind 0 forwards the captured speed to a callback; any other kind reads a cached
// entity and fails once its cache time has expired.
internal class CacheReader(
    private val kind: Int,
    private val source: Any,
    private val payload: Any,
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> {
            val onSpeed = source as Function1<InternetSpeed, Unit>
            val speed = payload as InternetSpeed
            // The argument p1 is ignored on this branch; only the captured speed is passed on.
            onSpeed.invoke(speed)
            Unit
        }
        else -> {
            val entity = p1 as CacheEntity
            // Remaining lifetime in milliseconds, e.g. cacheTime 60000, lastUpdateTime 1000, now
            // 31000 gives 30000, still valid; exactly zero counts as expired.
            val ttl = entity.cacheTime + entity.lastUpdateTime - System.currentTimeMillis()
            if (ttl > 0) {
                val provider = source as CacheProvider
                // The payload must be the target Type for deserialization on this branch, while on
                // kind 0 it is the InternetSpeed value.
                val value = provider.gson.fromJson<Any>(entity.value, payload as Type)
                Single.just(value)
            } else {
                Single.error<Any>(Throwable("cache time expired"))
            }
        }
    }
}
