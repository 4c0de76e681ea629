/*
 * Serializes an order-content list to JSON with the provider's Gson and inserts it under one key,
 * with a lifetime and a save time.
 */
package my.beeline.selfservice.domain

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.OrderContent

class OrderContentCacheWriter(
        private val provider: CacheProvider,
        private val key: String,
        private val cacheTime: Long,
        private val now: Long
) : (List<OrderContent>) -> Unit {
    override fun invoke(source: List<OrderContent>) {
        val json = provider.gson.toJson(source)
        // The now timestamp comes from construction, so the stored save time is when the writer
        // was made.
        provider.cacheDao.insert(CacheEntity(key, json!!, cacheTime, now))
    }
}
