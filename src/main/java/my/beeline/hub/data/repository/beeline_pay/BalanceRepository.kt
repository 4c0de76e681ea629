package my.beeline.hub.data.repository.beeline_pay

import my.beeline.hub.core.common.ApiResult

import my.beeline.hub.data.models.beeline_pay.balance.BalanceResponse

interface BalanceRepository {
    suspend fun getBalance(): ApiResult<BalanceResponse>
    /**
     * The attach state arrives wrapped in ApiResult, so callers must unwrap it and handle
     * failures rather than reading a bare Boolean.
     */
    suspend fun getAttachState(): ApiResult<Boolean>
}
