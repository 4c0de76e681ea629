/*
 * Serializes a delivery-type list to JSON with the provider's Gson and stores it under one key,
 * with a lifetime and a save time.
 */
package my.beeline.selfservice.domain

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.DeliveryType

class DeliveryTypesCacheWriter(
        private val provider: CacheProvider,
        private val key: String,
        private val cacheTime: Long,
        private val now: Long
) : (List<DeliveryType>) -> Unit {
    override fun invoke(source: List<DeliveryType>) {
        val json = provider.gson.toJson(source)
        // The save time is the now value fixed when the writer was built, not the moment of this
        // insert.
        provider.cacheDao.insert(CacheEntity(key, json!!, cacheTime, now))
    }
}
