/*
 * Marks a ServiceById request as in progress when it is subscribed, using a loading Resource that
 * carries no data.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.custom.Resource

internal class ServiceByIdLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<ServiceById>>
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        // postValue may be called from a background thread; if success follows fast, observers may
        // only see the later value.
        tempLiveData.postValue(Resource.loading(null))
    }
}
