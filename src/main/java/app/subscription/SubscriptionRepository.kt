/*
 * Fetches banner info on the IO dispatcher. The soc is trimmed and lowercased with Locale.ROOT, so
 * " MySoc " becomes "mysoc", and version v1 is always requested.
 */
package app.subscription

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.feature.subscription.data.SubscriptionInfoResponse
import app.money.ApiResult

class SubscriptionRepository(private val api: SubscriptionApi) {

    suspend fun loadInfo(soc: String): ApiResult<SubscriptionInfoResponse> = withContext(Dispatchers.IO) {
        api.fetchBanner(soc.trim().lowercase(Locale.ROOT), "v1")
    }
}
