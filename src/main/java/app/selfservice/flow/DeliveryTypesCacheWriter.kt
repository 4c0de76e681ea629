/*
 * Writes a value to the cache as Gson JSON under the fixed key "mnpDeliveryTypes", the key that
 * CachedDeliveryTypesLoader reads back.
 */
package app.selfservice.flow

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider

class DeliveryTypesCacheWriter(
    private val cacheProvider: CacheProvider,
    private val lastUpdateTime: Long,
    private val cacheTime: Long,
) : Function1<Any?, Unit> {
    override fun invoke(type: Any?) {
        // The timestamps come from construction, so every call to this writer reuses the same
        // pair.
        val json = cacheProvider.gson.toJson(type)
        val cacheEntity = CacheEntity(
            "mnpDeliveryTypes",
            json,
            lastUpdateTime,
            cacheTime
        )
        cacheProvider.cacheDao.insert(cacheEntity)
    }
}
