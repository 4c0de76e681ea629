package app.selfservice.flow

import my.beeline.selfservice.data.CacheProvider
import java.util.concurrent.TimeUnit

/**
 * Replaces any error with the source stream and caches each value it emits under key.
 */
class CachedValueFallback(
    private val source: Fe.m_2<Any>,
    private val cacheProvider: CacheProvider,
    private val key: String,
) : Function1<Throwable, Fe.m_2<Any>> {
    override fun invoke(@Suppress("UnusedPrivateMember") it: Throwable): Fe.m_2<Any> {
        // These are computed when the fallback runs, not when the value arrives.
        val lastUpdateTime = TimeUnit.MINUTES.toMillis(10) // 10 minutes
        val cacheTime = System.currentTimeMillis()
        return Te.e_2(source, CachedValueWriter(cacheProvider, key, lastUpdateTime, cacheTime)::invoke)
    }
}
