/*
 * Models an authentication outcome as idle, done, or a failure carrying a message and an optional
 * numeric code.
 */
package app.connector.observers

// ----------------------------------------------------------------------------------
// AuthState: Idle, Done, or Failure
// ----------------------------------------------------------------------------------
sealed class AuthState {
    object Idle : AuthState()
    data class Failure(val error: String, val errorCode: Int?) : AuthState()
    object Done : AuthState()
}
