/*
 * Declares two suspend calls that fetch the action buttons and the payment service entries, each
 * as an ApiResult wrapping a list.
 */
package my.beeline.hub.data.repository.beeline_pay

import my.beeline.hub.data.models.beeline_pay.actionbar.ButtonInfo
import my.beeline.hub.data.models.beeline_pay.paymentservices.PaymentServiceInfo
import my.beeline.hub.core.common.ApiResult

interface SimplyActionsRepository {

    suspend fun getActions(): ApiResult<List<ButtonInfo>>

    suspend fun getPaymentServicesActions(): ApiResult<List<PaymentServiceInfo>>
}
