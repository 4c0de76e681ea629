/*
 * Forwards a failed service-by-id redirect request and its ResponseBody live data to the
 * repository's handleError; invoke posts nothing itself.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

class ServiceByIdRedirectErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        repository.handleError(throwable, tempLiveData)
    }

}
