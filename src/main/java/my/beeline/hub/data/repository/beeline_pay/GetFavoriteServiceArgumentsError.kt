package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Sends favorite-service-arguments failures to handleError with the repository and
 * target LiveData, sharing error handling with other calls.
 */
class GetFavoriteServiceArgumentsError(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.handleError(error, tempLiveData)
    }
}
