/*
 * Turns a stored cache entry into a DefaultPriceplanItem. While the entry is still fresh, its JSON
 * is decoded with the provider's Gson and the given Type; otherwise the result is an error.
 */
package my.beeline.selfservice.domain

import util.SingleErrors

import io.reactivex.Single
import io.reactivex.SingleSource

import java.lang.reflect.Type

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.number.DefaultPriceplanItem

class PostConstructorParamsCacheDecoder(
    private val cacheProvider: CacheProvider,
    private val type: Type
) : (CacheEntity) -> SingleSource<out DefaultPriceplanItem> {
    override fun invoke(cachedData: CacheEntity): SingleSource<out DefaultPriceplanItem> {
        // the cached value is usable until its cache time has elapsed since the last update
        return if (cachedData.cacheTime + cachedData.lastUpdateTime - System.currentTimeMillis() > 0) {
            Single.just(cacheProvider.gson.fromJson<DefaultPriceplanItem>(cachedData.value, type))
        } else {
            SingleErrors.error("cache time expired")
        }
    }
}
