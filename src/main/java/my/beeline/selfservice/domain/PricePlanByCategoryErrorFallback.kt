/*
 * Recovers from a failed price plan read by subscribing to the given source, and caches each
 * successful result under the key through the category cache writer.
 */
package my.beeline.selfservice.domain

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.concurrent.TimeUnit

import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultConsumer
import my.beeline.selfservice.entity.number.PricePlanData

class PricePlanByCategoryErrorFallback(
    private val unit: TimeUnit,
    private val timeout: Long,
    private val source: Single<PricePlanData>,
    private val cacheProvider: CacheProvider,
    private val key: String
) : (Throwable) -> SingleSource<out PricePlanData> {
    /**
     * The Throwable is ignored, so every kind of error falls back to the same source.
     */
    override fun invoke(it: Throwable): SingleSource<out PricePlanData> {

        // For example, unit SECONDS with timeout 60 yields a cacheTime of 60000 ms.
        val cacheTime = unit.toMillis(timeout)
        // Captured at invocation, so the stored update time predates the source's success.
        val currentTime = System.currentTimeMillis()

        return source.doOnSuccess(
            ResultConsumer(
                PricePlanByCategoryCacheWriter(
                    cacheProvider,
                    key,
                    cacheTime,
                    currentTime
                )
            )
        )

    }

}
