/*
 * Wraps either a creation state or an authorization state as an effect.
 */
package auth.state

sealed class AuthEffect {

  data class Web(val state: CreationState) : AuthEffect()
  data class Authorize(val state: AuthState) : AuthEffect()
}
