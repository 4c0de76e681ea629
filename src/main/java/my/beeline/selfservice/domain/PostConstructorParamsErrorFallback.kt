/*
 * Recovers from a failed read by subscribing to the given source instead, and writes each
 * successful result to the cache under the key through the cache writer.
 */
package my.beeline.selfservice.domain

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.concurrent.TimeUnit

import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultConsumer
import my.beeline.selfservice.entity.number.DefaultPriceplanItem

class PostConstructorParamsErrorFallback(
    private val unit: TimeUnit,
    private val timeout: Long,
    private val source: Single<DefaultPriceplanItem>,
    private val cacheProvider: CacheProvider,
    private val key: String
) : (Throwable) -> SingleSource<out DefaultPriceplanItem> {
    /**
     * The Throwable is not inspected, so every error leads to the same source.
     */
    override fun invoke(it: Throwable): SingleSource<out DefaultPriceplanItem> {

        // With unit MINUTES and timeout 5, cacheTime becomes 300000 ms.
        val cacheTime = unit.toMillis(timeout)
        // This timestamp is taken when the fallback is invoked, not when the source later
        // succeeds.
        val currentTime = System.currentTimeMillis()

        return source.doOnSuccess(
            ResultConsumer(
                PostConstructorParamsCacheWriter(
                    cacheProvider,
                    key,
                    cacheTime,
                    currentTime
                )
            )
        )

    }

}
