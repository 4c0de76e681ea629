/*
 * Checks the status of a list of CTN strings through the repository and maps the response into a
 * local Success or Error result, keeping the repository's response types out of callers.
 */
package weldetec

import java.util.ArrayList
import my.beeline.hub.data.models.weldetec.checkctn.CheckCtnResponseItem
import my.beeline.hub.data.repository.core.weldetec.constructor.FmcConstructorRepository
import app.money.Failure
import app.money.Success

class FmcConstructorCheckCtnUseCase(private val repository: FmcConstructorRepository) {
    sealed interface Result {
        data class Success(val status: ArrayList<CheckCtnResponseItem>) : Result
        data class Error(val errorCode: Int?) : Result
    }

    suspend fun checkCtnStatus(ctnList: List<String>): Result {
        // Success carries the repository's list as is. Failure keeps its code, and any other
        // response subtype becomes Error with a null code.
        return when (val response = repository.checkCtn(ctnList)) {
            is Success -> Result.Success(response.value)
            is Failure -> Result.Error(response.code)
            else -> Result.Error(null)
        }
    }
}
