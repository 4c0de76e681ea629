package my.beeline.hub.domain.weldetec

import app.money.Success
import my.beeline.hub.data.repository.core.account.AccountRepository

class GetWeldeTecAccountsUseCase(
    private val repository: AccountRepository
) {
    suspend fun execute(account: String): Result {
        val response = repository.getWeldeTecAccounts(account)
        // Any response other than Success, including other failure types, collapses to Error
        // and loses its detail.
        return if (response is Success) {
            Result.Success(response.data.map { WeldeTecAccount(it.account, it.address, WeldeTecPassword()) })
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
