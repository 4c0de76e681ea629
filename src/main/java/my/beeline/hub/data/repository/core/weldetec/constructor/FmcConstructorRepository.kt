package my.beeline.hub.data.repository.core.weldetec.constructor

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.network.weldetec.FmcConstructorApi

/**
 * The fixed-line price plan constructor's calls, over `FmcConstructorApi`.
 */
class FmcConstructorRepository(
    private val fmcConstructorApi: FmcConstructorApi
) {
    suspend fun changePricePlan(body: ConstructorBody): ApiResult<Unit> =
        fmcConstructorApi.changePricePlan(body)
}
