package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse
import util.HashUtils

/**
 * Sends delete-favorite failures to HashUtils.handleError with the repository, so error posting
 * stays shared with other calls.
 */
class DeleteFavoriteServiceError(
    private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        HashUtils.handleError(error, repository, error, tempLiveData)
    }
}
