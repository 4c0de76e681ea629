/*
 * Loads the FMC constructor plan options for an account and turns the repository outcome into a
 * local Result. Success carries the options list, Failure carries its code, and any other outcome
 * becomes Error with a null code.
 */
package weldetec

import my.beeline.hub.data.repository.core.weldetec.constructor.FmcConstructorRepository
import app.fmc.constructor.PlanOption
import app.money.Failure
import app.money.Success

class FmcConstructorUseCase(
    private val fmcConstructorRepository: FmcConstructorRepository
) {
    suspend fun fetchConstructor(account: String): Result {
        val fmcConstructorResult = fmcConstructorRepository.getFmcConstructor(account)
        return when (fmcConstructorResult) {
            is Success<*> -> {
                // The cast is unchecked, so the list's element types are not verified here.
                Result.Success(fmcConstructorResult.value as List<PlanOption>)
            }
            is Failure<*> -> {
                Result.Error(fmcConstructorResult.code)
            }
            else -> Result.Error()
        }
    }

    sealed interface Result {
        data class Success(val status: List<PlanOption>) : Result
        data class Error(val errorCode: Int? = null) : Result
    }
}
