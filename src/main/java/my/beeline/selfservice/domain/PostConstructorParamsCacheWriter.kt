/*
 * Stores any value under a fixed key as Gson JSON, together with the cache time and last update
 * time given at construction, which the decoder later adds together to judge freshness.
 */
package my.beeline.selfservice.domain

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider

class PostConstructorParamsCacheWriter (
    private val cacheProvider: CacheProvider,
    private val key: String,
    private val cacheTime: Long,
    private val lastUpdateTime: Long
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        cacheProvider.cacheDao.insert(
            CacheEntity(
                key,
                cacheProvider.gson.toJson(it),
                cacheTime,
                lastUpdateTime
            )
        )
    }
}
