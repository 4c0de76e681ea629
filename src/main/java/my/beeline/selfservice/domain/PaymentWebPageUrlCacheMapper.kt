/*
 * Rebuilds a payment web page URL object from a cached row, or returns an error Single once the
 * row's lifetime has passed.
 */
package my.beeline.selfservice.domain

import util.SingleErrors
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.PaymentWebPageURL

class PaymentWebPageUrlCacheMapper(private val provider: CacheProvider, private val type: Type) :
        (CacheEntity) -> SingleSource<out PaymentWebPageURL> {

    override fun invoke(cachedData: CacheEntity): SingleSource<out PaymentWebPageURL> {
        // Expiry equals saved time plus lifetime. Saved at 0 with cacheTime 60000, a read at 59999
        // decodes and a read at 60000 errors.
        return if ((cachedData.lastUpdateTime + cachedData.cacheTime) - System.currentTimeMillis() > 0) {
            Single.just(provider.gson.fromJson<PaymentWebPageURL>(cachedData.value, type))
        } else {
            SingleErrors.error("cache time expired")
        }
    }
}
