/*
 * Turns one fetch of primary accounts for an id into a result: an empty id gives Error without
 * calling the fetcher, otherwise the fetched list, which may be null, goes into Success.
 */
package header.domain

import accounts.WeldeTecAccount
import app.source.PageFetcher

class BalanceUseCase(
    private val repository: PageFetcher
) {


    interface PrimaryAccountsResult {
        data class Success(
            val accounts: List<WeldeTecAccount>?
        ) : PrimaryAccountsResult

        data object Error : PrimaryAccountsResult
    }

    suspend fun loadAccounts(
        accid: String,
        forceLoad: Boolean = false
    ): PrimaryAccountsResult {
        if (accid.isEmpty())
            return PrimaryAccountsResult.Error

        return try {
            val response = repository.fetch(
                accid,
                forceLoad
            )
            PrimaryAccountsResult.Success(response)

        } catch (e: Exception) {
            // Any exception thrown by the fetch is caught here and becomes Error.
            PrimaryAccountsResult.Error
        }
    }


}
