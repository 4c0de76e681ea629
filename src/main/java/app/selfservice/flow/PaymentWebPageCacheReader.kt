/*
 * Decodes a cache entity's JSON into the given type while its summed time fields lie in the
 * future, else emits "cache time expired".
 */
package app.selfservice.flow

import util.SingleErrors
import io.reactivex.Single
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider

class PaymentWebPageCacheReader(
    private val cacheProvider: CacheProvider,
    private val type: Type
) : (CacheEntity) -> Single<Any> {
    override fun invoke(cacheEntity: CacheEntity): Single<Any> {
        // Remaining ms: an entry written now with 10 days has 864,000,000 left; after 11 days this
        // is negative.
        val time = cacheEntity.lastUpdateTime + cacheEntity.cacheTime - System.currentTimeMillis()
        // Exactly zero counts as expired.
        return if (time > 0) {
            Single.just(cacheProvider.gson.fromJson(cacheEntity.value, type))
        } else {
            SingleErrors.error("cache time expired")
        }
    }
}
