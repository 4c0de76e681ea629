/*
 * Decodes a cached entry into a Single of its stored value while the entry is fresh, and fails
 * with "cache time expired" otherwise. Mode 0 and every other mode run the same freshness check
 * and the same Gson decode.
 */
package app.selfservice.flow

import io.reactivex.Single
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import java.lang.reflect.Type
import util.SingleErrors

class CacheEntityDecoder(
    private val cacheProvider: CacheProvider,
    private val responseType: Type,
    private val mode: Int,
) : Function1<CacheEntity, Single<Any>> {
    override fun invoke(cacheEntity: CacheEntity): Single<Any> {
        return when (mode) {
            // The entry is fresh while cacheTime minus its age stays above zero. For example,
            // cacheTime 600 and age 500 leave 100, so the entry is decoded.
            0 -> if (cacheEntity.cacheTime - (System.currentTimeMillis() - cacheEntity.lastUpdateTime) > 0) {
                Single.just(cacheProvider.gson.fromJson(cacheEntity.value, responseType))
            } else SingleErrors.error("cache time expired")
            else ->
                if (cacheEntity.cacheTime - (System.currentTimeMillis() - cacheEntity.lastUpdateTime) > 0) {
                    Single.just(cacheProvider.gson.fromJson(cacheEntity.value, responseType))
                } else SingleErrors.error("cache time expired")
        }
    }
}
