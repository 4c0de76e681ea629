/*
 * Implements Mobile ID sign-in using the token API, the user-type API and stored preferences. Each
 * successful token call passes its KeycloakToken to saveAuthTokens, which flags the session as
 * Mobile ID and stores every token field under the account, while token-exchange failures reset
 * isMobileId. verifyOtp runs several steps in order: it exchanges the code, reads the account from
 * the access token, sends a LOGIN confirmation and looks up the user type. It returns the exchange
 * result unless no account can be read. checkStatus and resendOtp report an analytics event and
 * then turn failures into thrown exceptions, so callers must catch them.
 */
package feature.mobileid.impl

import app.analytics8.Event
import com.auth0.android.jwt.JWT
import hub.auth.api.MobileIdTokenApi
import hub.auth.api.UserTypeApi
import localization.Translator
import my.beeline.hub.data.models.auth.AgnosticUserTypeResponse
import my.beeline.hub.data.models.auth.UserTypeResponse
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.mobileid.api.KeycloakToken
import my.beeline.hub.feature.mobileid.api.MobileIdApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import app.money.ApiResult
import app.money.Failure2
import app.money.Failure
import app.money.Success
import retrofit2.HttpException
import retrofit2.Response as ApiResponse
import my.beeline.hub.analytics.AnalyticsScreen

internal class MobileIdAuthenticatorImpl(
    private val authApi: MobileIdTokenApi,
    internal val preferences: Preferences,
    private val stringProvider: Translator,
    private val userTypeApi: UserTypeApi,
    private val analyticsTracker: AnalyticsScreen,
    private val notificationSystem: NotificationSystemService,
) : MobileIdApi {

    /**
     * Unlike requestOtp, this sends no simplyAgreement flag and always uses the LOGIN type.
     */
    override fun loadConfig(account: String) = userTypeApi.confirmBeelineIdCall(
        isNotificationEnabled = notificationSystem.isEnabled(),
        account = account,
        type = "LOGIN"
    )

    /**
     * The type is passed through unchanged, for example LOGIN after a code exchange or REFRESH
     * after a token exchange.
     */
    override suspend fun requestOtp(account: String, type: String) = userTypeApi.confirmBeelineId(
        isNotificationEnabled = notificationSystem.isEnabled(),
        simplyAgreement = preferences.isSimplyAgreementChecked,
        account = account,
        type = type,
    )

    /**
     * On success the account is stored as subAccount before the tokens are saved; on error
     * isMobileId is set to false.
     */
    override fun createSession(account: String, accessToken: String) =
            authApi.exchangeSubjectTokenCall(
                accessToken = accessToken,
                grantType = TOKEN_EXCHANGE_GRANT_TYPE,
                clientId = "example-app",
                clientSecret = "example-app",
                issuer = "example-app-keycloak-oidc",
                subjectTokenType = "access_token"
            ).doOnSuccess { token ->
            preferences.subAccount = account
            saveAuthTokens(account, token)
        }.doOnError { preferences.isMobileId = false }

    override suspend fun verifyOtp(login: String, password: String): ApiResult<KeycloakToken> {
        val result = authApi.exchangeCode(
            clientId = "example-app",
            grantType = "authorization_code",
            code = login,
            uri = password
        )
        // Non-success results are returned unchanged, so callers see the API's own failure.
        if (result !is Success) {
            return result
        }
        val token = result.data
        // The account comes from the preferred_username claim; a parse exception and a missing
        // claim both give an empty string.
        val msisdn = try {
            JWT(token.accessToken).claims["preferred_username"]?.asString() ?: ""
        } catch (e: Exception) {
            ""
        }

        // With no account nothing is saved, and a Failure with code 0 and the translated
        // error_auth text is returned.
        if (msisdn.isEmpty()) {
            return Failure(0, stringProvider.translate("error_auth"))
        }

        preferences.subAccount = msisdn
        saveAuthTokens(msisdn, token)
        // The confirmation result is not inspected, and the method continues regardless.
        requestOtp(msisdn, "LOGIN")

        val userTypeCheck = userTypeApi.checkUserType()
        // A failed user-type check still returns the successful token result, because the tokens
        // are already saved at this point.
        if (userTypeCheck !is Success) {
            return result
        }
        val userType = userTypeCheck.data
        val tags: Map<String, Boolean> = mapOf(
            "isAgnostic" to userType.isAgnostic,
            "isFttb" to userType.isFttb
        )
        analyticsTracker.reportEvent("user_type", tags)
        // Agnostic users get the fixed FULL_AGNOSTIC type and skip the per-account lookup; for
        // other users, the getUserType result is saved only when that call succeeds.
        if (userType.isAgnostic) {
            preferences.saveUserType(msisdn, "FULL_AGNOSTIC")
            return result
        }
        val userTypeResponse = userTypeApi.getUserType(msisdn)
        if (userTypeResponse is Success) {
            preferences.saveUserType(msisdn, userTypeResponse.data.userType)
        }
        return result
    }

    override suspend fun checkStatus(account: String, accessToken: String): KeycloakToken {
        val result = authApi.exchangeSubjectToken(
            accessToken = accessToken,
            grantType = TOKEN_EXCHANGE_GRANT_TYPE,
            clientId = "example-app",
            clientSecret = "example-app",
            issuer = "example-app-keycloak-oidc",
            subjectTokenType = "access_token"
        )
        // A Success saves and returns the token. A Failure throws an HttpException built from its
        // code and message. Any other result is cast to Failure2 and its error is rethrown. Both
        // failure paths clear isMobileId first.
        return when (result) {
            is Success -> {
                trackAuthEvent("transferTokenGranted", "success", null)
                preferences.isMobileId = true
                preferences.subAccount = account
                saveAuthTokens(account, result.data)
                requestOtp(account, "REFRESH")
                result.data
            }
            is Failure -> {
                trackAuthEvent("transferTokenGranted", "failed", "code: ${result.code}, message: ${result.message}")
                preferences.isMobileId = false
                // The message, or an empty string when it is null, becomes a text/plain error
                // body, so the HTTP code is kept inside the thrown exception.
                throw HttpException(
                    ApiResponse.error<Any>(
                        result.code,
                        (result.message ?: "").toResponseBody("text/plain".toMediaType())
                    )
                )
            }
            else -> {
                val exception = (result as Failure2<*>).error
                trackAuthEvent("transferTokenGranted", "failed", "exception: ${exception.message}")
                preferences.isMobileId = false
                throw exception
            }
        }
    }

    /**
     * Unlike checkStatus, a failure here leaves isMobileId alone, and a success neither updates
     * subAccount nor sends a confirmation.
     */
    override suspend fun resendOtp(refreshToken: String, account: String): KeycloakToken {
        val result = authApi.refreshToken(
            clientId = "example-app",
            refreshToken = refreshToken,
            grantType = "refresh_token"
        )
        return when (result) {
            is Success -> {
                trackAuthEvent("refreshTokenGranted", "success", null)
                saveAuthTokens(account, result.data)
                result.data
            }
            is Failure -> {
                trackAuthEvent("refreshTokenGranted", "failed", "code: ${result.code}, message: ${result.message}")
                throw HttpException(
                    ApiResponse.error<Any>(
                        result.code,
                        (result.message ?: "").toResponseBody("text/plain".toMediaType())
                    )
                )
            }
            else -> {
                val exception = (result as Failure2<*>).error
                trackAuthEvent("refreshTokenGranted", "failed", "exception: ${exception.message}")
                throw exception
            }
        }
    }

    /**
     * This and submitRequest forward straight to the user-type API, with no preference updates or
     * analytics.
     */
    override suspend fun sendRequest(msisdn: String): ApiResult<UserTypeResponse> {
        return userTypeApi.getUserType(msisdn)
    }

    override suspend fun submitRequest(): ApiResult<AgnosticUserTypeResponse> {
        return userTypeApi.checkUserType()
    }

    /**
     * Setting isMobileId here means every successful token path also marks the session as Mobile
     * ID.
     */
    internal fun saveAuthTokens(account: String, token: KeycloakToken) {
        preferences.isMobileId = true
        preferences.refreshAuth(
            account,
            token.accessToken,
            token.refreshToken,
            token.expiresIn,
            token.idToken
        )
    }

    /**
     * message is null on the success paths and is reported as a null map value.
     */
    internal fun trackAuthEvent(requestName: String, status: String, message: String?) {
        analyticsTracker.reportEvent(
                requestName,
                mapOf(
                    "status" to status,
                    "message" to message
                )
        )
    }

    private companion object {
        /**
         * The standard OAuth token-exchange grant type, shared by createSession and checkStatus.
         */
        const val TOKEN_EXCHANGE_GRANT_TYPE = "urn:ietf:params:oauth:grant-type:token-exchange"
    }

}
