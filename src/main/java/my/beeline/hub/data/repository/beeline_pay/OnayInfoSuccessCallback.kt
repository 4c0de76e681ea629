/*
 * Wraps a received OnayInfoResponse in Resource.success and posts it to the live data given at
 * construction, with no check on its content.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.OnayInfoResponse
import my.beeline.hub.data.models.custom.Resource

class OnayInfoSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<OnayInfoResponse>>,
) : (OnayInfoResponse) -> Unit {

    override fun invoke(it: OnayInfoResponse) {
        tempLiveData.postValue(Resource.success(it))
    }

}
