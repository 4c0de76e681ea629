package my.beeline.hub.data.repository.beeline_pay

import S9.b_2

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.custom.Resource

/**
 * Posts a loading state with null data when the service-by-id request is subscribed to.
 */
internal class ServiceByIdLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<ServiceById>>
) : (b_2) -> Unit {

    override fun invoke(subscription: b_2) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
