/*
 * On any error, returns the given Single with its success value handed to a ResultConsumer
 * wrapping a payment-URL cache writer for the key.
 */
package my.beeline.selfservice.domain

import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultConsumer
import my.beeline.selfservice.entity.PaymentWebPageURL

class PaymentWebPageUrlErrorFallback(
        private val unit: TimeUnit,
        private val duration: Long,
        private val source: Single<PaymentWebPageURL>,
        private val provider: CacheProvider,
        private val key: String
) : (Throwable) -> SingleSource<out PaymentWebPageURL> {
    override fun invoke(error: Throwable): SingleSource<out PaymentWebPageURL> {
        // The error itself is ignored. The lifetime becomes milliseconds, so 30 SECONDS gives
        // 30000, and the save time is taken once, when this fallback runs.
        return source.doOnSuccess(ResultConsumer(PaymentWebPageUrlCacheWriter(
                provider, key, unit.toMillis(duration), System.currentTimeMillis()
        )))
    }
}
