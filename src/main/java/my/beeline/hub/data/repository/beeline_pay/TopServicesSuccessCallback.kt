/*
 * Posts the list of catalog items returned for top services as a success Resource to the shared
 * live data.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.custom.Resource

internal class TopServicesSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<List<CatalogItemResponse>>>
) : (List<CatalogItemResponse>) -> Unit {

    override fun invoke(list: List<CatalogItemResponse>) {
        // An empty list is posted as a success like any other.
        tempLiveData.postValue(Resource.success(list))
    }
}
