/*
 * Logs a phone number in for the number-purchase flow through the remote NumberRepository and maps
 * the outcome to AuthResult. On success the returned tokens are first stored through AuthDao as an
 * AuthEntity tagged with the fixed string "operation_number_purchase", then handed back to the
 * caller. Each failure becomes Error with a message built from the failure.
 */
package buynumber.start

import app.money.Failure2
import app.money.Failure
import app.money.Success
import app.numbers.repository.NumberRepository
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.LoginToBuyNumber

internal class BuyNumberAuthRepository(
    private val remote: NumberRepository,
    private val authDao: AuthDao
) {

    sealed interface AuthResult {
        data class Error(val message: String?) : AuthResult
        data class Success(val authEntity: AuthResponseV2) : AuthResult
    }

    suspend fun loginWithNumber(phone: String): AuthResult{
        // The positional third argument and passwordType "face" go with the "SHORT_NUMBER_PURCHASE"
        // element used elsewhere in this flow.
        val myResult = remote.loginToBuyNumber(
            LoginToBuyNumber(phone,
                passwordType = "face", "SHORT_NUMBER_PURCHASE")
        )
        // Any result type other than the three handled here falls to else and yields Error with a
        // null message, so callers must accept a null message.
        return when (myResult) {
            is Failure -> {
                AuthResult.Error("Error code: ${myResult.code}, message: ${myResult.message}")
            }
            is Failure2 -> {
                AuthResult.Error(myResult.error.message)
            }
            is Success -> {
                // The tokens are stored before Success is returned, so they are persisted by the
                // time a caller sees success; if the insert throws, the exception leaves this
                // method and no result is returned.
                loadAuth(myResult.value)
                AuthResult.Success(myResult.value)
            }
            else -> AuthResult.Error(null)
        }
    }

    private suspend fun loadAuth(response: AuthResponseV2){
        val authEntity = AuthEntity(
            "operation_number_purchase",
            response.accessToken,
            response.refreshToken,
            response.expiresIn,
            response.refreshExpiresIn
        )
        authDao.insertSuspend(authEntity)
    }
}
