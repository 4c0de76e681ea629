/*
 * Error handler that ignores the failure and returns source with a success hook. The hook writes
 * each emitted value through CacheEntityWriter mode 0, under the "getMNPPaymentWebPageURL" key.
 */
package app.selfservice.flow

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import my.beeline.selfservice.data.CacheProvider
import java.util.concurrent.TimeUnit

class LongCacheFallback(
    private val source: Single<Any>,
    private val cacheProvider: CacheProvider,
) : Function1<Throwable, Single<Any>> {
    override fun invoke(@Suppress("UnusedPrivateMember") it: Throwable): Single<Any> {
        val lastUpdateTime = TimeUnit.DAYS.toMillis(10) // 10 days
        val cacheTime = System.currentTimeMillis()
        // SingleDoOnSuccess runs the write before the value reaches subscribers; if the write
        // throws, subscribers get an error instead.
        return SingleDoOnSuccess(source, CacheEntityWriter(cacheProvider, lastUpdateTime, cacheTime, 0)::invoke)
    }
}
