package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Loading step for the service catalogs list; the Disposable argument is not read.
 */
class ServiceCatalogsLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<List<CatalogItemResponse>>>,
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        // Null data here, not an empty list, so observers must tell loading apart from no
        // catalogs.
        tempLiveData.postValue(Resource.loading(null))
    }

}
