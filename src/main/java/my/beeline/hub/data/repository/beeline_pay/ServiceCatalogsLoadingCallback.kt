package my.beeline.hub.data.repository.beeline_pay

import S9.b_2
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Loading step for the service catalogs list; the b_2 argument is not read.
 */
class ServiceCatalogsLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<List<CatalogItemResponse>>>,
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        // Null data here, not an empty list, so observers must tell loading apart from no
        // catalogs.
        tempLiveData.postValue(Resource.loading(null))
    }

}
