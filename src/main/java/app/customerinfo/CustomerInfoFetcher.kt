/*
 * Fetches customer info from TelcoApiService for a key. On success it writes the info as JSON into
 * CustomerInfoCache and returns it wrapped in Success; every other outcome becomes
 * CustomerInfoCacheUpdater.Result.Error. The cache is written only here, through the cache's own
 * preferences and gson, under the key that CustomerInfoCache.getCustomerInfo reads.
 */
package app.customerinfo

import androidx.core.content.edit
import app.network4.TelcoApiService
import my.beeline.hub.data.models.customerInfo.CustomerInfo
import my.beeline.hub.ui.web.customerInfo.CustomerInfoCacheUpdater

class CustomerInfoFetcher(
    private val api: TelcoApiService,
    private val cache: CustomerInfoCache
) {

    /**
     * An empty key gives Error without calling the API, and a response that is not
     * app.money.Success also gives Error and leaves the cache untouched. The returned Success is
     * this package's class, not app.money.Success, so callers must test against this one.
     */
    suspend fun fetchCustomerInfo(key: String): Any {
        return key
            .takeIf { it.isNotEmpty() }
            ?.let { api.getCustomerInfo(it) }
            ?.let {
                if (it is app.money.Success) {
                    it.value.also { customerInfo -> updateCache(customerInfo) }
                } else {
                    null
                }
            }
            ?.let { customerInfo -> Success(customerInfo) }
            ?: CustomerInfoCacheUpdater.Result.Error
    }

    private fun updateCache(customerInfo: CustomerInfo) {
        cache.preferences.edit { putString(CUSTOMER_INFO_PREFERENCE_KEY, cache.gson.toJson(customerInfo)) }
    }
}

/**
 * The reader in CustomerInfoCache and the writer here both use this key, so changing it leaves any
 * info already stored unreachable.
 */
internal const val CUSTOMER_INFO_PREFERENCE_KEY = "customer_info"
