/*
 * Serializes one payment web page URL object to JSON with the provider's Gson and stores it under
 * a key, with a lifetime and a save time.
 */
package my.beeline.selfservice.domain

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.PaymentWebPageURL

class PaymentWebPageUrlCacheWriter(
        private val provider: CacheProvider,
        private val key: String,
        private val cacheTime: Long,
        private val now: Long
) : (PaymentWebPageURL) -> Unit {
    override fun invoke(source: PaymentWebPageURL) {
        val json = provider.gson.toJson(source)
        // The stored save time is the now value given when this writer was built, not the insert
        // moment.
        provider.cacheDao.insert(CacheEntity(key, json!!, cacheTime, now))
    }
}
