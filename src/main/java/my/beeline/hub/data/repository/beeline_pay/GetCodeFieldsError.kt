package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse
import util.HashUtils

/**
 * Passes code-fields failures to HashUtils.handleError along with the repository and the LiveData
 * that should receive the result.
 */
class GetCodeFieldsError(
    private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        HashUtils.handleError(error, repository, error, tempLiveData)
    }
}
