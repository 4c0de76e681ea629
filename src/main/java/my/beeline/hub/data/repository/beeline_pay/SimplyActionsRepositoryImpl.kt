/*
 * Implements SimplyActionsRepository by forwarding each call to SimplyActionsApi with the app
 * version name and the user agent language. It returns the api's ApiResult unchanged, with no
 * mapping or caching.
 */
package my.beeline.hub.data.repository.beeline_pay

import my.beeline.hub.network.SimplyActionsApi
import my.beeline.hub.data.models.beeline_pay.actionbar.ButtonInfo
import my.beeline.hub.data.models.beeline_pay.paymentservices.PaymentServiceInfo
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.metadata.PackageInfoService
class SimplyActionsRepositoryImpl(
    private val api: SimplyActionsApi,
    private val userAgent: UserAgent,
    private val packageInfoService: PackageInfoService,
) : SimplyActionsRepository {

    /**
     * Version and language are read on every call, so each request carries the values current at
     * that moment.
     */
    override suspend fun getActions(): ApiResult<List<ButtonInfo>> = api.getActions(
        appVersion = packageInfoService.versionName,
        language = userAgent.lang
    )

    override suspend fun getPaymentServicesActions(): ApiResult<List<PaymentServiceInfo>> =
        api.getPaymentServicesActions(
            appVersion = packageInfoService.versionName,
            language = userAgent.lang
        )
}
