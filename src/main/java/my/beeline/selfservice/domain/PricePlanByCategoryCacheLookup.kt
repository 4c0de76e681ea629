/*
 * Reads cached PricePlanData for one key, unless eviction is requested. It fetches the entry from
 * the cache DAO and passes it to PricePlanCacheMapper through ResultMapper.
 */
package my.beeline.selfservice.domain

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import util.SingleErrors

import io.reactivex.SingleSource

import java.lang.reflect.Type

import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultMapper
import my.beeline.selfservice.entity.number.PricePlanData

class PricePlanByCategoryCacheLookup(
    private val cacheProvider: CacheProvider,
    private val key: String,
    private val type: Type
) : (Boolean) -> SingleSource<out PricePlanData> {
    override fun invoke(isEvict: Boolean): SingleSource<out PricePlanData> = if (isEvict) {
        // Eviction skips the DAO entirely and yields an error in place of any cached value.
        SingleErrors.error("force evict")
    } else {
        // The bridge converts the DAO's RxJava 3 Single into the RxJava 2 type this class returns.
        RxJavaBridge.toV2Single(cacheProvider.cacheDao
            .get(key))
            .flatMap(ResultMapper(PricePlanCacheMapper(cacheProvider, type)))
    }
}
