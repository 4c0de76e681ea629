package app.jalvolor

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.utils.Event

/**
 * The switchMap body of [JalvoLorViewModel.catalogResult]: loads the transport catalog (category
 * 5) on every posted event; the event carries nothing.
 */
class CatalogFunction(
    private val repository: DorteDorRepository
) : (Event<Unit>) -> LiveData<Resource<List<CatalogItemResponse>>> {

    override fun invoke(event: Event<Unit>): LiveData<Resource<List<CatalogItemResponse>>> =
        repository.getServiceCatalogs(categoryId = 5, containerId = null, query = null)
}
