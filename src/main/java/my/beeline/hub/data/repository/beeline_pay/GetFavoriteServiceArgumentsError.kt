package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse
import util.HashUtils

/**
 * Sends favorite-service-arguments failures to HashUtils.handleError with the repository and
 * target LiveData, sharing error handling with other calls.
 */
class GetFavoriteServiceArgumentsError(
    private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        HashUtils.handleError(error, repository, error, tempLiveData)
    }
}
