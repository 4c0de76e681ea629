/*
 * Fetches the purchase process status from the number purchase API. It maps each response type to
 * a StatusResult and reports the outcome to analytics under the toUpdateClicked event.
 */
package buynumber.result

import app.buynumber.BuyNumberAnalytics
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.numbers.repository.NumberPurchaseApi
import my.beeline.hub.sdd.ServerDrivenDesignDto

class StatusRepository(
    private val api: NumberPurchaseApi,
    private val analytics: BuyNumberAnalytics,
) {

    /**
     * Success, Failure and Failure2 each log an order-status event, and Failure adds its code and
     * message. Any other response type becomes ErrorResult(null) with no analytics call.
     */
    suspend fun fetchStatus(): StatusResult {
        return when (val status = api.getPurchaseProcessStatus()) {
            is Success -> StatusResult.SuccessResult(status.value!!).also {
                analytics.reportOrderStatus("toUpdateClicked", "success", null)
            }
            is Failure -> StatusResult.ErrorResult(status.message).also {
                analytics.reportOrderStatus(
                    "toUpdateClicked", "failure",
                    "code: ${status.code}, message: ${status.message}"
                )
            }
            is Failure2 -> StatusResult.ErrorResult(status.error.message).also {
                analytics.reportOrderStatus("toUpdateClicked", "failure", status.error.message)
            }
            else -> StatusResult.ErrorResult(null)
        }
    }

    /**
     * ResultComponent branches on these two cases with an exhaustive when.
     */
    sealed interface StatusResult {

        data class SuccessResult(val status: ServerDrivenDesignDto) : StatusResult {
            override fun toString(): String = "Success(status=$status)"
        }

        data class ErrorResult(val message: String?) : StatusResult {
            override fun toString(): String = "Error(error=$message)"
        }
    }
}
