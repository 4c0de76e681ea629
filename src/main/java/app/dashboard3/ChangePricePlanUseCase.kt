/*
 * Sends a price plan change body through the repository and reduces the reply to Success for
 * ApiSuccess or Error for anything else, dropping any error details.
 */
package app.dashboard3

import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.data.repository.core.weldetec.constructor.FmcConstructorRepository
import my.beeline.hub.core.common.ApiSuccess

class ChangePricePlanUseCase(
    private val repository: FmcConstructorRepository
) {
    suspend fun changePlan(body: ConstructorBody): ChangePlanResult {
        return when (repository.changePricePlan(body)) {
            is ApiSuccess -> ChangePlanResult.Success
            else -> ChangePlanResult.Error
        }
    }

    sealed interface ChangePlanResult {
        data object Success : ChangePlanResult
        data object Error : ChangePlanResult
    }
}
