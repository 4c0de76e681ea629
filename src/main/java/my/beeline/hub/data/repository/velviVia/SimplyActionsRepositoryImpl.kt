package my.beeline.hub.data.repository.velviVia

import app.money.ApiResult
import app.network4.VelviViaCatalogService
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.data.models.velviVia.actionbar.ButtonInfo
import my.beeline.hub.data.models.velviVia.paymentservices.PaymentServiceInfo
import my.beeline.hub.data.preferences.Preferences

class SimplyActionsRepositoryImpl(
    private val api: VelviViaCatalogService,
    private val preferences: Preferences,
    private val packageInfoService: PackageInfoService
) : SimplyActionsRepository {

    /**
     * The app version is sent as the channel, along with the current app
     * language. Both are read on every call, so a language change applies to the next request.
     */
    override suspend fun getActions(): ApiResult<List<ButtonInfo>> {
        return api.getActions(
            packageInfoService.versionName,
            preferences.appLanguage
        )
    }

    /**
     * Uses the same channel and language pairing as getActions.
     */
    override suspend fun getPaymentServicesActions(): ApiResult<List<PaymentServiceInfo>> {
        return api.getCustomPaymentServices(
            packageInfoService.versionName,
            preferences.appLanguage
        )
    }
}
