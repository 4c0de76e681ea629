/*
 * Routes a failed Onay info request to the repository's handleError, together with its live data,
 * so this step posts no value itself.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.OnayInfoResponse
import my.beeline.hub.data.models.custom.Resource

class OnayInfoErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<OnayInfoResponse>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        repository.handleError(throwable, tempLiveData)
    }

}
