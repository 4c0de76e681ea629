/*
 * Stores any value in the cache as Gson JSON under a caller-chosen key, using the timestamps fixed
 * when the writer was built.
 */
package app.selfservice.flow

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider

class CachedValueWriter(
    private val cacheProvider: CacheProvider,
    private val key: String,
    private val lastUpdateTime: Long,
    private val cacheTime: Long,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Gson also serializes a null value, as the JSON text null.
        val json = cacheProvider.gson.toJson(value)
        val cacheEntity = CacheEntity(
            key,
            json,
            lastUpdateTime,
            cacheTime
        )
        cacheProvider.cacheDao.insert(cacheEntity)
    }
}
