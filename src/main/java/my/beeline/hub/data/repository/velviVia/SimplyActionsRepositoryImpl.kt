package my.beeline.hub.data.repository.velviVia

import app.config3.OdpSettings
import app.money.ApiResult
import network.PayCatalogService
import my.beeline.hub.data.models.velviVia.actionbar.ButtonInfo
import my.beeline.hub.data.models.velviVia.paymentservices.PaymentServiceInfo
import my.beeline.hub.data.preferences.Preferences

class SimplyActionsRepositoryImpl(
    private val api: PayCatalogService,
    private val preferences: Preferences,
    private val packageInfoService: OdpSettings
) : SimplyActionsRepository {

    /**
     * The app version from OdpSettings is sent as the channel, along with the current app
     * language. Both are read on every call, so a language change applies to the next request.
     */
    override suspend fun getActions(): ApiResult<List<ButtonInfo>> {
        return api.getActions(
            channel = packageInfoService.getVersion(),
            language = preferences.getAppLanguage()
        )
    }

    /**
     * Uses the same channel and language pairing as getActions.
     */
    override suspend fun getPaymentServicesActions(): ApiResult<List<PaymentServiceInfo>> {
        return api.getCustomPaymentServices(
            channel = packageInfoService.getVersion(),
            language = preferences.getAppLanguage()
        )
    }
}
