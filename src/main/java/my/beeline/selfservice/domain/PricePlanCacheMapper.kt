/*
 * Rebuilds price-plan data from a cached row when the row is still fresh, and otherwise yields an
 * error Single.
 */
package my.beeline.selfservice.domain

import util.SingleErrors
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.number.PricePlanData

class PricePlanCacheMapper(private val provider: CacheProvider, private val type: Type) :
        (CacheEntity) -> SingleSource<out PricePlanData> {

    override fun invoke(cachedData: CacheEntity): SingleSource<out PricePlanData> {
        // Fresh only when saved time plus lifetime is later than now. Saved at 500 with cacheTime
        // 500, a read at 999 decodes and a read at 1000 errors.
        return if ((cachedData.lastUpdateTime + cachedData.cacheTime) - System.currentTimeMillis() > 0) {
            Single.just(provider.gson.fromJson<PricePlanData>(cachedData.value, type))
        } else {
            SingleErrors.error("cache time expired")
        }
    }
}
