/*
 * Declares suspend calls that load lists of action buttons and payment-service entries, each
 * wrapped in ApiResult.
 */
package my.beeline.hub.data.repository.velviVia

import app.money.ApiResult
import my.beeline.hub.data.models.velviVia.actionbar.ButtonInfo
import my.beeline.hub.data.models.velviVia.paymentservices.PaymentServiceInfo

interface SimplyActionsRepository {

    suspend fun getActions(): ApiResult<List<ButtonInfo>>

    suspend fun getPaymentServicesActions(): ApiResult<List<PaymentServiceInfo>>
}
