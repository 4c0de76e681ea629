package my.beeline.hub.data.repository.beeline_pay

import utils.HashUtils
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import sr.D_2

/**
 * Error step for the service-by-id redirect, feeding the same live data as loading and success.
 */
class ServiceByIdRedirectErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<D_2>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    /**
     * The error state is left to HashUtils.handleError with this repository.
     */
    override fun invoke(throwable: Throwable) {
        HashUtils.handleError(throwable, repository, throwable, liveData = tempLiveData)
    }

}
