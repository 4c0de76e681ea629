/*
 * Refreshes the saved session by sending the stored phone number and refresh token to the
 * repository, then calling AuthManager.auth. Any thrown exception becomes an Error result. If the
 * mapped error is session-expired, the login is expired and analytics is logged with no message;
 * otherwise the message comes from the exception handler.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.analytics.PinAnalytics
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.models.auth.RefreshRequestBody
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.ui.common.base.ExceptionHandler

class RefreshAuthUseCase(
  private val authRepository: AuthRepository,
  private val authManager: AuthManager,
  private val preferences: Preferences,
  private val errorHandler: BaseErrorHandler,
  private val exceptionHandler: ExceptionHandler,
  private val pinAnalytics: PinAnalytics,
) {
  suspend fun execute(): Result {
    // Read once so the same number goes into both the request and the analytics event.
    val msisdn = preferences.phoneNumber
    return try {
      authRepository.refreshTelco(
        RefreshRequestBody(
          account = msisdn,
          refreshToken = preferences.refreshToken
        )
      )
      // Reached only when refreshTelco returns without throwing.
      authManager.auth()
      Result.Success
    } catch (e: Exception) {
      // The branch is chosen by the error that handleError returns, not by e itself.
      if (errorHandler.handleError(e) is SessionExpiredException) {
        authManager.expireAuthLogin()
        pinAnalytics.refreshError("401", msisdn)
        Result.Error()
      } else {
        val message = exceptionHandler.handle(e)
        Result.Error(message)
      }
    }
  }

  sealed interface Result {
    object Success : Result

    data class Error(
      val message: String? = null,
    ) : Result
  }
}
