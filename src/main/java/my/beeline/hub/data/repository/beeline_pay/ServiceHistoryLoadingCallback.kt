package my.beeline.hub.data.repository.beeline_pay

import S9.b_2

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.history.HistoryResponseItem
import my.beeline.hub.data.models.custom.Resource

/**
 * Posts a loading state with no data when the history request is subscribed; the subscription
 * argument is never read.
 */
internal class ServiceHistoryLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<List<HistoryResponseItem>>>
) : (b_2) -> Unit {

    override fun invoke(subscription: b_2) {
        // postValue hands the update to the main thread, so this may run on any worker thread.
        tempLiveData.postValue(Resource.loading(null))
    }
}
