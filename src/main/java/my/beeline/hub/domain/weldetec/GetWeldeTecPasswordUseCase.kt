/*
 * Gets the password for an account and returns Error when the call throws or when no usable
 * password comes back.
 */
package my.beeline.hub.domain.weldetec

import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.utils.takeIfNotEmpty

class GetWeldeTecPasswordUseCase(
    private val accountRepository: AccountRepository,
) {
    sealed interface Result {
        data class Success(val password: String) : Result
        object Error : Result
    }

    suspend fun execute(account: String): Result {
        val response = try {
            accountRepository.getWeldeTecPassword(account)
        } catch (e: Exception) {
            return Result.Error
        }
        return Result.Success(
            password = response.password?.takeIfNotEmpty() ?: return Result.Error,
        )
    }
}
