/*
 * Delivers the fetched history items to observers by wrapping the list in a success Resource and
 * posting it.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.history.HistoryResponseItem
import my.beeline.hub.data.models.custom.Resource

internal class ServiceHistorySuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<List<HistoryResponseItem>>>,
) : (List<HistoryResponseItem>) -> Unit {

    override fun invoke(list: List<HistoryResponseItem>) {
        // An empty list is still posted as success; no check is made on its size.
        tempLiveData.postValue(Resource.success(list))
    }
}
