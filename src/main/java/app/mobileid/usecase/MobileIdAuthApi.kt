/*
 * Contract for authenticating with a code, returning either a failure or a success carrying a
 * code.
 */
package app.mobileid.usecase

interface MobileIdAuthApi {
    fun authenticate(code: String): AuthResult
    sealed interface AuthResult {
        data object AuthFailure: AuthResult {
            override fun toString() = "Error"
        }

        data class AuthSuccess(val code: String): AuthResult {
            override fun toString() = "Success(code=$code)"
        }
    }
}
