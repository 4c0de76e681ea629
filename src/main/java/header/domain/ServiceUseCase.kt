/*
 * Turns one fetch of secondary accounts for an id into a result: an empty id gives Error without
 * calling the fetcher, otherwise the fetched list, which may be null, is wrapped in Success.
 */
package header.domain

import accounts.MultiAccount
import app.source.ItemFetcher

class ServiceUseCase(
    private val repository: ItemFetcher
) {

    interface SecondaryAccountsResult {
        data class Success(
            val accounts: List<MultiAccount>?
        ) : SecondaryAccountsResult

        data object Error : SecondaryAccountsResult
    }

    suspend fun loadAccounts(
        accid: String,
        forceLoad: Boolean = false
    ): SecondaryAccountsResult {
        if (accid.isEmpty())
            return SecondaryAccountsResult.Error

        return try {
            val response = repository.fetch(
                accid,
                forceLoad
            )
            SecondaryAccountsResult.Success(response)

        } catch (e: Exception) {
            // Any exception thrown by the fetch, whatever its type, is caught and reported as
            // Error.
            SecondaryAccountsResult.Error
        }
    }
}
