package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Success step for the service-by-id redirect; wraps the ResponseBody value unchanged.
 */
class ServiceByIdRedirectSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
) : (ResponseBody) -> Unit {

    override fun invoke(it: ResponseBody) {
        // Posted, so it reaches observers asynchronously on the main thread.
        tempLiveData.postValue(Resource.success(it))
    }

}
