package app.selfservice.flow

import my.beeline.selfservice.data.CacheProvider
import java.util.concurrent.TimeUnit

/**
 * Like CachedValueFallback, but it caches into the payment URL key through mode 0.
 */
class LongCacheFallback(
    private val source: Fe.m_2<Any>,
    private val cacheProvider: CacheProvider,
) : Function1<Throwable, Fe.m_2<Any>> {
    override fun invoke(@Suppress("UnusedPrivateMember") it: Throwable): Fe.m_2<Any> {
        // These values are fixed once per fallback call.
        val lastUpdateTime = TimeUnit.DAYS.toMillis(10) // 10 days
        val cacheTime = System.currentTimeMillis()
        return Te.e_2(source, CacheEntityWriter(cacheProvider, lastUpdateTime, cacheTime, 0)::invoke)
    }
}
