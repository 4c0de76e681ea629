/*
 * Error handler that ignores the failure and returns what Se.e_2 builds from fallback, a
 * DeliveryTypesCacheWriter callback and two Le.a_2 values.
 */
package app.selfservice.flow

import my.beeline.selfservice.data.CacheProvider
import java.util.concurrent.TimeUnit

class DeliveryTypesFallback(
    private val fallback: Fe.i_2<Any>,
    private val cacheProvider: CacheProvider,
) : Function1<Throwable, Fe.i_2<Any>> {
    override fun invoke(@Suppress("UnusedPrivateMember") t: Throwable): Fe.i_2<Any> {
        val lastUpdateTime = TimeUnit.DAYS.toMillis(1) // 1 day
        // Both timestamps are fixed when the failure arrives, not when a value is later emitted.
        val cacheTime = System.currentTimeMillis()
        // stores every emitted value in the cache
        return Se.e_2(
            fallback,
            DeliveryTypesCacheWriter(cacheProvider, lastUpdateTime, cacheTime)::invoke,
            Le.a_2.d,
            Le.a_2.c
        )
    }
}
