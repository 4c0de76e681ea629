/*
 * Posts a data-less loading Resource when the top-services request is subscribed, letting
 * observers show a pending state.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.custom.Resource

internal class TopServicesLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<List<CatalogItemResponse>>>
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        // Only the loading state matters here; the Disposable passed on subscription is not used.
        tempLiveData.postValue(Resource.loading(null))
    }
}
