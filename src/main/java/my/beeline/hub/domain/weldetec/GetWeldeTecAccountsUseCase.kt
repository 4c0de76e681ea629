package my.beeline.hub.domain.weldetec

import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.repository.core.account.AccountRepository

class GetWeldeTecAccountsUseCase(
    private val repository: AccountRepository
) {
    suspend fun execute(account: String): Result {
        val response = repository.getWeldeTecAccounts(account)
        // Any response other than ApiSuccess, including other failure types, collapses to Error
        // and loses its detail.
        return if (response is ApiSuccess) {
            Result.Success(response.data)
        } else {
            Result.Error
        }
    }

    sealed class Result {
        /**
         * The list may be empty; that still counts as success.
         */
        data class Success(val accounts: List<WeldeTecAccount>) : Result()
        data object Error : Result()
    }
}
