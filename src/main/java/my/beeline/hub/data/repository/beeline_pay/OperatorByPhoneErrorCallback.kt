/*
 * Sends a failed operator-by-phone lookup, with its live data, to the repository's handleError, so
 * invoke posts nothing itself.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.OperatorModel
import my.beeline.hub.data.models.custom.Resource

class OperatorByPhoneErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<OperatorModel>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        repository.handleError(throwable, tempLiveData)
    }

}
