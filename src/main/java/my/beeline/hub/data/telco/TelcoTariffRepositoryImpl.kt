/*
 * Fetches the tariff catalog through the network API, taking account and sub-account from stored
 * preferences.
 */
package my.beeline.hub.data.telco

import app.money.ApiResult
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.preferences.Preferences

class TelcoTariffRepositoryImpl(
        private val api: TelcoTariffNetworkApi,
        private val preferences: Preferences
) : TelcoTariffRepository {

    override suspend fun loadTariffCatalog(): ApiResult<PricePlanCatalog> {
        // Preferences are read on each call, and blsChannelId keeps its default.
        return api.loadTariffCatalog(
                account = preferences.phoneNumber,
                subAccount = preferences.subAccount,
        )
    }
}
