/*
 * Reads the "getMNPPaymentWebPageURL" entry, which CacheEntityWriter mode 0 and LongCacheFallback
 * write, and decodes it with CacheEntityDecoder mode 0.
 */
package app.selfservice.flow

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import my.beeline.selfservice.data.CacheProvider
import java.lang.reflect.Type
import util.SingleErrors

class PaymentWebPageUrlLoader(
    private val cacheProvider: CacheProvider,
    private val responseType: Type,
) : Function1<Boolean, Single<Any>> {
    override fun invoke(isEvict: Boolean): Single<Any> {
        // When isEvict is true, this returns a "force evict" error without reading the cache.
        return if (isEvict.not()) RxJavaBridge.toV2Single(cacheProvider.cacheDao.get("getMNPPaymentWebPageURL")).flatMap(
            CacheEntityDecoder(cacheProvider, responseType, 0)
        )
        else SingleErrors.error("force evict")
    }
}
