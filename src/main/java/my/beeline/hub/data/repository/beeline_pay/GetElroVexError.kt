package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Hands favorites-loading failures to handleError, passing the repository and the list
 * LiveData that should receive the error state.
 */
class GetElroVexError(
    private val tempLiveData: MutableLiveData<Resource<List<ElroVexResponse>>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.handleError(error, tempLiveData)
    }
}
