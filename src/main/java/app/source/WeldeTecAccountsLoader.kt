package app.source

import accounts.WeldeTecAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads the fixed-internet (fttb) accounts for a ctn, sharing one in-flight request and caching the result.
class WeldeTecAccountsLoader(
    private val repository: ItemListSource,
    private val msisdn: String,
    private val forceRefresh: Boolean
) {
    suspend fun load(scope: CoroutineScope): List<WeldeTecAccount>? {
        // Hot path: cached result is already available.
        val cached = repository.cache[msisdn]
        // A forced refresh skips the cache but still joins any request already stored in pages.
        if (!forceRefresh && cached != null) return cached

        // In-flight path: join the ongoing request instead of firing a duplicate one.
        var request = repository.pages
        if (request == null) {
            request = scope.async {
                repository.api.getWeldeTecAccounts(msisdn).map { dto ->
                    with(repository.store) {
                        WeldeTecAccount(
                            account = dto.account,
                            address = dto.address
                        )
                    }
                }
            }
        }
        // Storing the deferred before awaiting lets a concurrent caller join it rather than start
        // another request.
        repository.pages = request

        val result = try {
            request.await()
        } finally {
            // Clearing pages after the await means the next call reads the cache or starts afresh; a
            // failing request throws here and clears pages too.
            repository.pages = null
        }
        repository.cache[msisdn] = result
        return result
    }
}
