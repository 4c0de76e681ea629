/*
 * Posts the received catalog list as Resource.success; an empty list is posted the same way, since
 * invoke does no size check.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.custom.Resource

class ServiceCatalogsSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<List<CatalogItemResponse>>>,
) : (List<CatalogItemResponse>) -> Unit {

    override fun invoke(it: List<CatalogItemResponse>) {
        tempLiveData.postValue(Resource.success(it))
    }

}
