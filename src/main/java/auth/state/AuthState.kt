package auth.state

import app.connector.observers.AppSettingsHolder
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Each subclass is one screen or step of the auth flow; Idle carries no data, the others carry
 * what that screen needs to render.
 */
sealed class AuthState {

  object Idle : AuthState()

  data class Loading(val isCheckClient: Boolean) : AuthState()
  /**
   * errorCode is null when no code is known; methodCode is always present.
   */
  data class Failure(val error: String, val errorCode: Int?, val methodCode: Int) : AuthState()

  data class Registration(val view: ComposableLambda) : AuthState()
  data class IdentityVerification(val view: ComposableLambda) : AuthState()

  data class VerificationStatus(val connector: AppSettingsHolder) : AuthState()
  data class SelectRegion(val connector: AppSettingsHolder) : AuthState()
  data class ProfileFetching(val connector: AppSettingsHolder) : AuthState()

  data class WebError(val error: String) : AuthState()
}
