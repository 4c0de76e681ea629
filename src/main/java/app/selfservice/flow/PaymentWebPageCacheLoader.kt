/*
 * Reads what PaymentWebPageCacheWriter stores and decodes it only while unexpired; passing true
 * skips the cache and fails with "force evict".
 */
package app.selfservice.flow

import util.SingleErrors
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheProvider

class PaymentWebPageCacheLoader(
    private val cacheProvider: CacheProvider,
    private val type: Type
) : (Boolean) -> Single<Any> {
    override fun invoke(isEvict: Boolean): Single<Any> {
        return if (isEvict) {
            SingleErrors.error("force evict")
        } else {
            // This key must match the writer's literal exactly or no entry is found.
            RxJavaBridge.toV2Single(cacheProvider.cacheDao.get("getNPPaymentWebPageURL"))
                .flatMap(PaymentWebPageCacheReader(cacheProvider, type))
        }
    }
}
