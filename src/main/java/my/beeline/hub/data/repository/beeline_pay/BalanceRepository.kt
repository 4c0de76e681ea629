package my.beeline.hub.data.repository.beeline_pay

import je.ApiResponse

import my.beeline.hub.data.models.beeline_pay.balance.BalanceResponse

interface BalanceRepository {
    suspend fun getBalance(): ApiResponse<BalanceResponse>
    /**
     * The attach state arrives wrapped in ApiResponse, so callers must unwrap it and handle
     * failures rather than reading a bare Boolean.
     */
    suspend fun getAttachState(): ApiResponse<Boolean>
}
