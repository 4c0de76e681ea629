/*
 * Used as a doOnSuccess consumer that stores each emitted value as JSON under the fixed payment
 * web page key with the given lifetime and time.
 */
package app.selfservice.flow

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider

class PaymentWebPageCacheWriter(
    private val cacheProvider: CacheProvider,
    private val timeToLive: Long,
    private val timestamp: Long
) : (Any?) -> Unit {
    /**
     * A null value is serialized too; Gson writes it as the text null.
     */
    override fun invoke(p0: Any?): Unit {
        cacheProvider.cacheDao.insert(
            CacheEntity(
                "getNPPaymentWebPageURL",
                cacheProvider.gson.toJson(p0),
                timeToLive,
                timestamp
            )
        )
        return Unit
    }
}
