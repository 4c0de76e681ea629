/*
 * Asks FmcConstructorRepository to change the price plan with the given constructor body and
 * reduces the repository response to a two-state Result.
 */
package my.beeline.hub.domain

import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.data.repository.core.weldetec.constructor.FmcConstructorRepository

class ConnectFmcConstructorUseCase(
    private val repository: FmcConstructorRepository,
) {
    suspend fun execute(request: ConstructorBody): Result {
        // Only an ApiSuccess counts as success; any other response, including an error with a
        // code, becomes Error and its details are dropped.
        return when (repository.changePricePlan(request)) {
            is ApiSuccess<*> -> Result.Success
            else -> Result.Error
        }
    }

    sealed interface Result {
        data object Success : Result
        data object Error : Result
    }
}
