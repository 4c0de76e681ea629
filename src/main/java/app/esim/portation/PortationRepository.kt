package app.esim.portation

import app.money.ApiResult
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import okhttp3.ResponseBody

/**
 * Portation and eSIM operations of the MNP flow, as suspend functions (the Kotlin form of
 * `PortationRepository.java`, which is their decompiled form).
 */
interface PortationRepository {
    suspend fun loadEsimSupport(esimSupport: EsimSupport): ApiResult<MessageScreen>

    suspend fun getPortationData(): PortationData?

    suspend fun fetchPortation(account: String): ApiResult<MessageScreen>

    suspend fun submitPortation(): ApiResult<EsimData>

    suspend fun getPortationStatus(): ApiResult<MessageScreen>

    suspend fun checkPortationEligibility(): ApiResult<ResponseBody>

    suspend fun updatePortation(account: String): ApiResult<ResponseBody>
}
