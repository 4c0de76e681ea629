package servicecatalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.phone.toCatalogItems
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.velviVia.DorteDorRepository

/**
 * Loads the catalog of [model]'s category (no container, no query), keeps it in [EditorModel.allItems]
 * and publishes the copy filtered by the chosen region; the returned status is what
 * [CatalogFragment] observes.
 */
fun DorteDorRepository.getRegionCatalog(model: EditorModel): LiveData<Status> =
    getServiceCatalogs(model.category?.id, null, null).map { resource ->
        if (resource.status == Status.SUCCESS) {
            model.allItems.clear()
            resource.data?.let { model.allItems.addAll(it.toCatalogItems(false)) }
            model.filterByRegion(model.chosenRegion)
        }
        resource.status
    }
