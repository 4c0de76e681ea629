/*
 * Fetches an account's password and returns Success only when it is non-null and non-empty. A
 * missing or empty password and any exception from the repository both return Error.
 */
package weldetec

import my.beeline.hub.data.repository.core.account.AccountRepository

class WeldeTecPasswordUseCase(
    private val accountRepository: AccountRepository
) {
    suspend fun fetchPassword(account: String): Result {
        return try {
            val response = accountRepository.getWeldeTecPassword(account)
            response.password?.takeIf { it.isNotEmpty() }?.let { password ->
                Result.Success(password)
            } ?: Result.Error
        } catch (exception: Exception) {
            Result.Error
        }
    }

    sealed interface Result {
        object Error : Result
        data class Success(val password: String) : Result
    }
}
