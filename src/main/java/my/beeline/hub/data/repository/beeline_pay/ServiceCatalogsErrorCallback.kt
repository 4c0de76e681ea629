/*
 * Reports a failed catalog list request by passing the throwable and the list's live data to
 * handleError, unlike the PDF receipt error step, which posts getError's result.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.models.custom.Resource

class ServiceCatalogsErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<List<CatalogItemResponse>>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        repository.handleError(throwable, tempLiveData)
    }

}
