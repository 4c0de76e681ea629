/*
 * Runs a single purchase-status request and records an analytics event of success or failure for
 * it. It then maps the API outcome into a two-case Result. Success carries the server-driven
 * status layout; Error carries error text.
 */
package my.beeline.hub.feature.buynumber.result

import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.buynumber.BuyNumberAnalytics
import my.beeline.hub.feature.buynumber.data.BuyNumberApi
import my.beeline.hub.sdd.ServerDrivenDesignDto

class CheckStatusUseCase(
    private val api: BuyNumberApi,
    private val analytics: BuyNumberAnalytics
) {
    sealed interface Result {
        data class Success(val status: ServerDrivenDesignDto) : Result
        /**
         * The error text is nullable: a result that is none of the three API types comes back as
         * Error(null) with no analytics sent.
         */
        data class Error(val error: String?) : Result
    }

    suspend fun execute(): Result {
        return when (val result = api.checkNumberPurchaseStatus()) {
            is ApiException -> {
                // The exception's message serves both as the analytics failure reason and as the
                // returned error text.
                analytics.sendLoginProcessAnalytics(
                    eventName = "toUpdateClicked", status = "failure", failureReason = result.e.message
                )
                Result.Error(result.e.message)
            }

            is ApiError -> {
                // Analytics gets the code and the message together, but the returned Error keeps
                // only the message.
                analytics.sendLoginProcessAnalytics(
                    eventName = "toUpdateClicked",
                    status = "failure",
                    failureReason = "code: ${result.code}, message: ${result.message}"
                )
                Result.Error(result.message)
            }

            is ApiSuccess -> {
                analytics.sendLoginProcessAnalytics(
                    eventName = "toUpdateClicked", status = "success"
                )
                Result.Success(result.data)
            }

            else -> Result.Error(null)
        }
    }
}
