/*
 * Declares a suspend lookup of a tariff plan by subaccount, wrapped in ApiResult.
 */
package my.beeline.hub.data.repository.core.weldetec.tariffplan

import app.money.ApiResult
import my.beeline.hub.data.models.weldetec.WeldeTecTariffPlanResponse

interface WeldeTecTariffPlanRepository {
    suspend fun getTariffPlan(subAccount: String): ApiResult<WeldeTecTariffPlanResponse>
}
