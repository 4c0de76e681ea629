/*
 * Reads the cached DefaultPriceplanItem for one key, unless eviction is requested. It fetches the
 * entry from the cache DAO and hands it to the decoder, which checks freshness.
 */
package my.beeline.selfservice.domain

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import util.SingleErrors

import io.reactivex.SingleSource

import java.lang.reflect.Type

import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultMapper
import my.beeline.selfservice.entity.number.DefaultPriceplanItem

class PostConstructorParamsCacheLookup(
    private val cacheProvider: CacheProvider,
    private val key: String,
    private val type: Type
) : (Boolean) -> SingleSource<out DefaultPriceplanItem> {
    override fun invoke(isEvict: Boolean): SingleSource<out DefaultPriceplanItem> = if (isEvict) {
        // Eviction never touches the DAO and yields an error instead of any cached value.
        SingleErrors.error("force evict")
    } else {
        // The DAO returns an RxJava 3 Single, which the bridge converts to the RxJava 2 type used
        // here.
        RxJavaBridge.toV2Single(cacheProvider.cacheDao
            .get(key))
            .flatMap(ResultMapper(PostConstructorParamsCacheDecoder(cacheProvider, type)))
    }
}
