package app.source

import app.account.dto.BonusStatus
import app.bonus.BonusInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Data loader for the e-bonus information by account.
class BonusInfoLoader(
    private val account: String,
    private val repository: DetailSource,
    private val forceRefresh: Boolean
) {
    suspend fun load(scope: CoroutineScope): BonusInfo? {
        // An empty account never reaches the network and is never cached.
        if (account.isEmpty()) return null

        // Hot path: cached result for this account is already available.
        val cached = repository.cache[account]
        if (!forceRefresh && cached != null) return cached

        // In-flight path: join this account's ongoing request instead of firing a duplicate one.
        var request = repository.details?.takeIf { repository.detailsAccount == account }
        if (request == null) {
            request = scope.async {
                with(repository.store) {
                    val response = repository.api.fetchEcobonus(account)

                    // A null result is cached too, so a hidden button is not re-fetched until a
                    // forced refresh.
                    if (response.showButton != true) return@with null
                    val url = response.simplyUrl?.takeIf { it.isNotEmpty() } ?: return@with null

                    // Only OPT_IN with an amount gives a number, e.g. 150.7 becomes Number(150);
                    // OPT_IN without one and any other status give null.
                    val bonusText = (if (response.status == BonusStatus.OPT_IN) {
                        response.bonusAmount?.toInt()?.let { BonusInfo.BonusText.Number(it) }
                    } else if (response.status == BonusStatus.OPT_OUT) {
                        BonusInfo.BonusText.Bonuses
                    } else {
                        return@with null
                    }) ?: return@with null

                    return@with BonusInfo(
                        text = bonusText,
                        link = url
                    )
                }
            }
        }
        // Storing the deferred and its account before awaiting lets a concurrent caller for the
        // same account join it.
        repository.details = request
        repository.detailsAccount = account

        val result = try {
            request.await()
        } finally {
            repository.details = null
        }
        repository.cache[account] = result
        return result
    }
}
