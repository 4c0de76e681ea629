/*
 * Wraps the received ServiceResponse in a success Resource and posts it to the live data shared
 * with the request.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.ServiceResponse
import my.beeline.hub.data.models.custom.Resource

internal class ServicesSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<ServiceResponse>>
) : (ServiceResponse) -> Unit {

    override fun invoke(response: ServiceResponse) {
        // Observers get the response object itself, not a copy made here.
        tempLiveData.postValue(Resource.success(response))
    }
}
