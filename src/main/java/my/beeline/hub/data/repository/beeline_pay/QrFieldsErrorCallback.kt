package my.beeline.hub.data.repository.beeline_pay

import utils.HashUtils
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import sr.D_2

/**
 * Error step for the QR fields request; the failure goes to HashUtils.handleError.
 */
class QrFieldsErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<D_2>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    /**
     * The same throwable is passed twice, with this repository and live data.
     */
    override fun invoke(throwable: Throwable) {
        HashUtils.handleError(throwable, repository, throwable, liveData = tempLiveData)
    }

}
