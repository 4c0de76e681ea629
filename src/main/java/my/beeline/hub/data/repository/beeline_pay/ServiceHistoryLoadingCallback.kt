/*
 * Posts a loading Resource with null data when the service-history request is subscribed, so
 * observers can show progress.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.history.HistoryResponseItem
import my.beeline.hub.data.models.custom.Resource

internal class ServiceHistoryLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<List<HistoryResponseItem>>>
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        // The subscription Disposable is received but never kept or used.
        tempLiveData.postValue(Resource.loading(null))
    }
}
