/*
 * Verifies a one-time password against the URL from UrlProvider and maps the outcome to a
 * LoginResult, logging an analytics event on every branch. Both failure shapes become LoginError
 * with their message; success becomes LoginSuccess.
 */
package app.mobileid.usecase

import app.analytics8.Event
import app.mobileid.di.UrlProvider
import app.money.Failure2
import app.money.Failure
import app.money.Success
import app.screens3.ScreenNavigator
import my.beeline.hub.feature.mobileid.api.MobileIdApi
import my.beeline.hub.feature.mobileid.api.OAuthLauncher

class MobileIdLoginInteractor(
    private val config: MobileIdApi,
    private val urlProvider: UrlProvider,
    private val analytics: ScreenNavigator,
    private val oauthLauncher: OAuthLauncher
) {

    sealed interface LoginResult {
        data object LoginSuccess : LoginResult {
            override fun toString() = "Success"
        }

        data class LoginError(val message: String?): LoginResult {
            override fun toString() = "Error(message=$message)"
        }
    }

    /**
     * Suspends while verifyOtp runs; any result other than the three handled types throws
     * NoWhenBranchMatchedException.
     */
    suspend fun login(otp: String): LoginResult {
        val result = config.verifyOtp(otp, urlProvider.url)
        return when (result) {
            is Failure<*> -> {
                // For example, code 401 and message "Bad otp" give "code: 401, message: Bad otp"
                // as the event message.
                trackLogin("failed", "code: ${result.code}, message: ${result.message}")
                LoginResult.LoginError(result.message)
            }

            is Failure2<*> -> {
                trackLogin("failed", result.error.message)
                LoginResult.LoginError(result.error.message)
            }

            is Success<*> -> {
                trackLogin("success")
                LoginResult.LoginSuccess
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The message entry is null when the default is used; the OAuth launcher's redirect URL is
     * sent under trace_id.
     */
    private fun trackLogin(status: String, message: String? = null) {
        val properties = mapOf(
            "status" to status,
            "message" to message,
            "trace_id" to oauthLauncher.redirectUrl()
        )
        val event = Event(
            name = "login_success",
            payload = properties as Map<String, Any>
        )
        analytics.logEvent(event)
    }

}
