package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Sends delete-favorite failures to handleError with the repository, so error posting
 * stays shared with other calls.
 */
class DeleteFavoriteServiceError(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.handleError(error, tempLiveData)
    }
}
