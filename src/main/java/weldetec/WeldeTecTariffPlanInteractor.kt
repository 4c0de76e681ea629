/*
 * Loads the tariff plan for an equipment id from the repository and wraps the outcome in a local
 * sealed Result that carries either the response data or an optional error code.
 */
package weldetec

import my.beeline.hub.data.models.weldetec.WeldeTecTariffPlanResponse
import my.beeline.hub.data.repository.core.weldetec.tariffplan.WeldeTecTariffPlanRepository
import app.money.Failure
import app.money.Success

internal class WeldeTecTariffPlanInteractor(
    private val tariffPlanRepository: WeldeTecTariffPlanRepository,
) {
    sealed interface Result {
        data class Success(val data: WeldeTecTariffPlanResponse) : Result
        data class Error(val errorCode: Int?) : Result
    }

    suspend fun loadTariffPlan(equipmentId: String): Result {
        // A Failure keeps its code, while any response that is neither Success nor Failure yields
        // Error with a null code.
        return when (val response = tariffPlanRepository.getTariffPlan(equipmentId)) {
            is Success -> Result.Success(response.value)
            is Failure -> Result.Error(response.code)
            else -> Result.Error(null)
        }
    }
}
