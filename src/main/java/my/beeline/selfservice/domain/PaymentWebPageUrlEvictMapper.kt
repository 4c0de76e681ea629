/*
 * Gives an error when eviction is forced, otherwise reads the cached row for the key and decodes
 * it through a ResultMapper around the payment-URL cache mapper.
 */
package my.beeline.selfservice.domain

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import util.SingleErrors
import io.reactivex.SingleSource
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultMapper
import my.beeline.selfservice.entity.PaymentWebPageURL

class PaymentWebPageUrlEvictMapper(private val provider: CacheProvider, private val key: String, private val type: Type) :
        (Boolean) -> SingleSource<out PaymentWebPageURL> {
    override fun invoke(isEvict: Boolean): SingleSource<out PaymentWebPageURL> {
        return if (isEvict) {
            SingleErrors.error("force evict")
        } else {
            // The DAO's RxJava 3 Single is bridged to version 2 so that flatMap can chain the
            // decoding Single.
            RxJavaBridge.toV2Single(provider.cacheDao.get(key)).flatMap(ResultMapper(PaymentWebPageUrlCacheMapper(provider, type)))
        }
    }
}
