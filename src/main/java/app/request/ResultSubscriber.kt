/*
 * Turns a fee response into form state on a ServiceFormViewModel held in target, which both e and
 * onError cast to that type. A response with an error body, or a thrown error, clears totalAmount,
 * sets hasFeeError and posts an empty total; onError also calls resetState first and posts
 * GENERIC_ERROR. A successful fee is rounded, added to the parsed base amount, and the sum rounded
 * again before fee, total and a feeCalculated signal are published.
 */
package app.request

import Fe.k_2
import He.b_2
import app.api.ApiResponse
import app.callbacks2.UtilityHelpers
import my.beeline.hub.utils.Event
import app.phone.PhoneFormatter
import app.phone.TransferResult
import app.platform.RuntimePlatform
import app.transfer.ui.ServiceFormViewModel
import app.viewmodel.ViewModelRef

class ResultSubscriber(@JvmField val target: Any?) : k_2<ApiResponse<Double>> {

    constructor() : this(ViewModelRef<Any?>())

    constructor(runtimePlatform: RuntimePlatform) : this(runtimePlatform as Any?)

    override fun a(d: b_2) { /* no-op */
    }

    override fun b() {}

    override fun e(responseBody: ApiResponse<Double>) {
        val apiError = responseBody.errorBody
        val viewModel = target as ServiceFormViewModel
        if (apiError != null) {
            viewModel.totalAmount.set("")
            viewModel.hasFeeError.set(true)
            UtilityHelpers.postEvent("", viewModel.totalResult)
        } else {
            val fee = responseBody.value

            val baseStr = viewModel.baseAmount
            // With no fee or a blank baseAmount nothing is updated, so an earlier total and error
            // flag stay as they were.
            if (fee != null && baseStr != null && baseStr.isNotEmpty()) {
                val baseValue = baseStr.toDouble()
                val feeValue = fee.toDouble()

                val roundedFee = PhoneFormatter.roundToCents(feeValue)
                val total = PhoneFormatter.roundToCents(baseValue + roundedFee)

                viewModel.feeAmount = roundedFee.toString()

                viewModel.totalAmount.set(total.toString())
                viewModel.totalResult.postValue(Event(total.toString()))
                viewModel.feeResult.postValue(Event(roundedFee.toString()))
                viewModel.feeCalculated.postValue(Event(Unit))
                viewModel.hasFeeError.set(false)
            }
        }
    }

    override fun onError(e: Throwable) {
        val viewModel = target as ServiceFormViewModel
        viewModel.resetState()

        viewModel.totalAmount.set("")
        viewModel.hasFeeError.set(true)
        UtilityHelpers.postEvent("", viewModel.totalResult)

        viewModel.errorResult.postValue(Event(TransferResult.GENERIC_ERROR))
    }
}
