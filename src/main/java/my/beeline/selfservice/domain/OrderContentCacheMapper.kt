/*
 * Rebuilds a list of order contents from a cached row, or yields an error Single when the row has
 * expired.
 */
package my.beeline.selfservice.domain

import util.SingleErrors
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.OrderContent

class OrderContentCacheMapper(private val provider: CacheProvider, private val type: Type) :
        (CacheEntity) -> SingleSource<out List<OrderContent>> {

    override fun invoke(cachedData: CacheEntity): SingleSource<out List<OrderContent>> {
        // Fresh only while saved time plus lifetime exceeds now. Saved at 2000 with cacheTime 100,
        // a read at 2100 already errors.
        return if ((cachedData.lastUpdateTime + cachedData.cacheTime) - System.currentTimeMillis() > 0) {
            Single.just(provider.gson.fromJson<List<OrderContent>>(cachedData.value, type))
        } else {
            SingleErrors.error("cache time expired")
        }
    }
}
