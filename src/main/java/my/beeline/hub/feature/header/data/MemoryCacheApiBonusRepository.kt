package my.beeline.hub.feature.header.data

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import my.beeline.hub.feature.header.data.mapper.BonusDtoMapper
import my.beeline.hub.feature.header.domain.models.BonusInfo

class MemoryCacheApiBonusRepository(
    private val api: BonusApi,
    private val mapper: BonusDtoMapper
) : BonusRepository {

    private var pendingRequest: Deferred<BonusInfo?>? = null
    private var pendingAccount: String? = null
    private val cache = mutableMapOf<String, BonusInfo?>()

    override suspend fun getBonusInfo(account: String, force: Boolean): BonusInfo? =
        coroutineScope {
            // A cached value is returned unless force is set, so a forced call always reaches the
            // request below.
            cache[account]?.takeIf { !force }?.let { return@coroutineScope it }

            // An in-flight request for the same account is reused instead of starting another one
            val request = pendingRequest?.takeIf { pendingAccount == account }
                ?: async { mapper.map(api.getBonusInfo(account)) }.also {
                    pendingRequest = it
                    pendingAccount = account
                }

            // The result is cached per account and the pending slot cleared, also on failure, so
            // the next uncached call starts a new request.
            return@coroutineScope try {
                request.await()
            } finally {
                if (pendingRequest === request) pendingRequest = null
            }.also {
                cache[account] = it
            }
        }
}
