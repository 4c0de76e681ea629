/*
 * Implements the balance contract by handing each call straight to the cards service and returning
 * its ApiResult unchanged, with no caching or mapping.
 */
package my.beeline.hub.data.repository.velviVia

import app.money.ApiResult
import app.network4.SimplyCardsService
import my.beeline.hub.data.models.velviVia.balance.BalanceResponse

class BalanceRepositoryImpl(
    private val api: SimplyCardsService
) : BalanceRepository {

    override suspend fun getAttachState(): ApiResult<Boolean> =
        api.getAttachState()
    override suspend fun getBalance(): ApiResult<BalanceResponse> =
        api.getBalance()
}
