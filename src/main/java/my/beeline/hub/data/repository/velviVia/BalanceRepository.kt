/*
 * Declares suspend calls for the balance and a Boolean attach state, each wrapped in ApiResult.
 */
package my.beeline.hub.data.repository.velviVia

import app.money.ApiResult
import my.beeline.hub.data.models.velviVia.balance.BalanceResponse

interface BalanceRepository {
    suspend fun getBalance(): ApiResult<BalanceResponse>
    suspend fun getAttachState(): ApiResult<Boolean>
}
