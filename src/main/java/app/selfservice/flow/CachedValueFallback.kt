/*
 * Acts as an error handler that ignores the failure and returns the given source Single. Each
 * successful value is written to the cache under key through CachedValueWriter.
 */
package app.selfservice.flow

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import my.beeline.selfservice.data.CacheProvider
import java.util.concurrent.TimeUnit

class CachedValueFallback(
    private val source: Single<Any>,
    private val cacheProvider: CacheProvider,
    private val key: String,
) : Function1<Throwable, Single<Any>> {
    override fun invoke(@Suppress("UnusedPrivateMember") it: Throwable): Single<Any> {
        val lastUpdateTime = TimeUnit.MINUTES.toMillis(10) // 10 minutes
        val cacheTime = System.currentTimeMillis()
        // Both timestamps are taken when the error arrives, not when source later emits its value.
        return SingleDoOnSuccess(source, CachedValueWriter(cacheProvider, key, lastUpdateTime, cacheTime)::invoke)
    }
}
