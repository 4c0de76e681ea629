/*
 * Error fallback that ignores the throwable and returns cacheEntry, caching each emitted value
 * through PaymentWebPageCacheWriter.
 */
package app.selfservice.flow

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import my.beeline.selfservice.data.CacheProvider

class CacheFallbackDaysFunction(
    private val cacheEntry: Single<Any>,
    private val cacheProvider: CacheProvider
) : (Throwable) -> Single<Any> {
    override fun invoke(throwable: Throwable): Single<Any> {
        return cacheEntry.doOnSuccess(
            PaymentWebPageCacheWriter(
                cacheProvider,
                timeToLive = TimeUnit.DAYS.toMillis(10),
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
