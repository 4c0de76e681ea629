/*
 * Serializes a value with Gson and inserts it into the cache DAO as a CacheEntity. The key depends
 * on mode, and both timestamps are fixed when the writer is built.
 */
package app.selfservice.flow

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider

class CacheEntityWriter(
    private val cacheProvider: CacheProvider,
    private val lastUpdateTime: Long,
    private val cacheTime: Long,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val json = cacheProvider.gson.toJson(value)
                // Mode 0 stores under the same key that PaymentWebPageUrlLoader reads, so values
                // written here feed that loader.
                val cacheEntity = CacheEntity(
                    "getMNPPaymentWebPageURL",
                    json,
                    lastUpdateTime,
                    cacheTime
                )
                cacheProvider.cacheDao.insert(cacheEntity)
            }
            else -> {
                val json = cacheProvider.gson.toJson(value)
                // Any mode other than 0 stores under "OrderContent" instead.
                val cacheEntity = CacheEntity(
                    "OrderContent",
                    json,
                    lastUpdateTime,
                    cacheTime
                )
                cacheProvider.cacheDao.insert(cacheEntity)
            }
        }

    }
}
