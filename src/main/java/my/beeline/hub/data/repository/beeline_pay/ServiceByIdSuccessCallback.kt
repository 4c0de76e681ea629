/*
 * Posts a fetched ServiceById to the shared live data as a success Resource, ending the loading
 * state set earlier.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.custom.Resource

internal class ServiceByIdSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<ServiceById>>
) : (ServiceById) -> Unit {

    override fun invoke(id: ServiceById) {
        // The model is passed through unchanged.
        tempLiveData.postValue(Resource.success(id))
    }
}
