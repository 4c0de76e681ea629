/*
 * On any error, returns the given Single with its success value handed to a ResultConsumer
 * wrapping an order-content cache writer for the key.
 */
package my.beeline.selfservice.domain

import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultConsumer
import my.beeline.selfservice.entity.OrderContent

class OrderContentErrorFallback(
        private val unit: TimeUnit,
        private val duration: Long,
        private val source: Single<List<OrderContent>>,
        private val provider: CacheProvider,
        private val key: String
) : (Throwable) -> SingleSource<out List<OrderContent>> {
    override fun invoke(error: Throwable): SingleSource<out List<OrderContent>> {
        // The error argument is unused. The lifetime becomes milliseconds, so 2 HOURS gives
        // 7200000, and the current time is read once when this fallback runs.
        return source.doOnSuccess(ResultConsumer(OrderContentCacheWriter(
                provider, key, unit.toMillis(duration), System.currentTimeMillis()
        )))
    }
}
