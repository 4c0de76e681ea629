/*
 * Handles a failed top-services request by posting whatever Resource the repository's getError
 * builds from the throwable.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.custom.Resource

internal class TopServicesErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<List<CatalogItemResponse>>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // The post happens here, so getError is expected to return a value matching this live
        // data's Resource type.
        tempLiveData.postValue(impl.getError(e))
    }
}
