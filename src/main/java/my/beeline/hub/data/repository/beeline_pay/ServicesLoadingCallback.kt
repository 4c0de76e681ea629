/*
 * Publishes a loading Resource with no data once the services request is subscribed, before any
 * response arrives.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.ServiceResponse
import my.beeline.hub.data.models.custom.Resource

internal class ServicesLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<ServiceResponse>>
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        // postValue is used rather than setValue, so this can run off the main thread.
        tempLiveData.postValue(Resource.loading(null))
    }
}
