package app.source

import accounts.MultiAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads the linked accounts of an account.
//  - Request flow: resolves the cached result and any in-flight request before starting a new one.
class MultiAccountLoader(
    private val repository: CachedListSource,
    private val msisdn: String,
    private val forceRefresh: Boolean
) {
    suspend fun load(scope: CoroutineScope): List<MultiAccount>? {
        // Hot path: cached result for this msisdn is already available.
        val cached = repository.cache[msisdn]
        // A forced refresh skips the cache but still joins this msisdn's request stored in pages.
        if (!forceRefresh && cached != null) return cached

        // In-flight path: join this msisdn's ongoing request instead of firing a duplicate one.
        var request = repository.pages?.takeIf { repository.pagesMsisdn == msisdn }
        if (request == null) {
            request = scope.async {
                // Entries with null accounts are dropped by the flatMap, so two entries of two and
                // zero accounts give a flat list of two.
                repository.api.getAccounts(msisdn)
                    .flatMap { it.accounts ?: listOf() }
                    .map { dto ->
                        with(repository.store) {
                            // Missing fields become false or an empty string, so a MultiAccount
                            // never carries a null.
                            MultiAccount(
                                current = dto.current ?: false,
                                account = dto.account ?: "",
                                userType = dto.userType ?: "",
                                group = dto.group ?: "",
                                groupName = dto.groupName ?: "",
                                userName = dto.userName ?: "",
                                state = dto.state ?: "",
                                address = dto.address ?: "",
                                mainInGroup = dto.mainInGroup ?: false
                            )
                        }
                    }
            }
        }
        // Storing the deferred and its msisdn before awaiting lets a concurrent caller for the same
        // msisdn join it rather than start another request.
        repository.pages = request
        repository.pagesMsisdn = msisdn

        val result = try {
            request.await()
        } finally {
            repository.pages = null
        }

        // A failed await throws before this line, so the cache is not written.
        repository.cache[msisdn] = result
        return result
    }
}
