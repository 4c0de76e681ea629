/*
 * Implements WeldeTecTariffPlanRepository by delegating directly to TariffPlanApi, passing the
 * subaccount through and returning its ApiResult unchanged, with no caching or mapping.
 */
package my.beeline.hub.data.repository.core.weldetec.tariffplan

import app.money.ApiResult
import weldetec.api.TariffPlanApi
import my.beeline.hub.data.models.weldetec.WeldeTecTariffPlanResponse

class WeldeTecTariffPlanRepositoryImpl(
    private val weldeTecTariffPlanApi: TariffPlanApi
) : WeldeTecTariffPlanRepository {

    override suspend fun getTariffPlan(subAccount: String): ApiResult<WeldeTecTariffPlanResponse> {
        return weldeTecTariffPlanApi.getTariffPlan(subAccount)
    }
}
