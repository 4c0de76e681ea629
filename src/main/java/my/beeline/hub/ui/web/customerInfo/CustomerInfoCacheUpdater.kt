/*
 * Fetches customer info for an account from the API and, only on success, saves it to the cache
 * before returning it wrapped in Result.
 */
package my.beeline.hub.ui.web.customerInfo

import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.customerInfo.CustomerInfo
import my.beeline.hub.network.API

class CustomerInfoCacheUpdater(
    private val api: API,
    private val cache: CustomerInfoCache,
) {

    sealed interface Result {
        data class Success(val customerInfo: CustomerInfo) : Result
        data object Error : Result
    }

    /**
     * Any response other than ApiSuccess yields Error and leaves the cached value untouched.
     */
    suspend fun update(account: String): Result {
        return when (val response = api.getCustomerInfo(account)) {
            is ApiSuccess -> {
                val customerInfo = response.data
                cache.save(customerInfo)
                Result.Success(customerInfo)
            }

            else -> Result.Error
        }
    }
}
