package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for renaming a favorite service; publishing goes through
 * handleError with repository and LiveData given.
 */
internal class RenameFavoriteServiceError(
    private val tempLiveData: MutableLiveData<Resource<ElroVexResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        impl.handleError(error, tempLiveData)
    }
}
