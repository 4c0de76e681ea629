/*
 * Turns a cached entry into a Single of its Gson-decoded value, or into a "cache time expired"
 * error once the entry is stale.
 */
package app.selfservice.flow

import io.reactivex.Single
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import java.lang.reflect.Type
import util.SingleErrors

class CacheEntityReader(
    private val cacheProvider: CacheProvider,
    private val responseType: Type,
) : Function1<CacheEntity, Single<Any>> {
    override fun invoke(cacheEntity: CacheEntity): Single<Any> {
        // the entry stays valid until lastUpdateTime + cacheTime
        return if (cacheEntity.cacheTime - (System.currentTimeMillis() - cacheEntity.lastUpdateTime) > 0) {
            // Reached only when the check is strictly positive: with lastUpdateTime 1,000 and
            // cacheTime 600, a read at 1,599 decodes, but a read at 1,600 leaves 0 and fails.
            Single.just(cacheProvider.gson.fromJson(cacheEntity.value, responseType))
        } else SingleErrors.error("cache time expired")
    }
}
