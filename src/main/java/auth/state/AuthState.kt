/*
 * Lists the states an authorization flow can be in: idle, loading, failure, screens carried as
 * Composable lambdas, connector-backed steps and a web error.
 */
package auth.state

import sdk.ForteConnector
import androidx.compose.runtime.Composable

sealed class AuthState {

  object Idle : AuthState()

  data class Loading(val isCheckClient: Boolean) : AuthState()
  /**
   * errorCode may be null, while methodCode is always present.
   */
  data class Failure(val error: String, val errorCode: Int?, val methodCode: Int) : AuthState()

  data class Registration(val view: @Composable () -> Unit) : AuthState()
  data class IdentityVerification(val view: @Composable () -> Unit) : AuthState()

  data class VerificationStatus(val connector: ForteConnector) : AuthState()
  data class SelectRegion(val connector: ForteConnector) : AuthState()
  data class ProfileFetching(val connector: ForteConnector) : AuthState()

  data class WebError(val error: String) : AuthState()
}
