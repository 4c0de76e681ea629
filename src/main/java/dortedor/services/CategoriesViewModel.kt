/*
 * Holds the streams for the category screen. The selection callback sends a tapped CategoryModel
 * or CatalogItem to its own event stream. Posting to statusLiveData makes stateLiveData switch to
 * a fresh repository.getCategories() source.
 */
package dortedor.services

import app.selection.BaseSelectionCallback
import app.lifecycle3.BaseViewModel2
import app.config3.OdpSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository

class CategoriesViewModel(
    repository: DorteDorRepository,
    prefs: Preferences,
    odpSettings: OdpSettings
) : BaseViewModel2(
    prefs,
    odpSettings
) {

    val categoryLiveData = MutableLiveData<Event<CategoryModel>>()
    val catalogLiveData = MutableLiveData<Event<CatalogItem>>()
    val objectsLiveData: MutableLiveData<Event<ArrayList<Any>>> = MutableLiveData()

    val selectionCallback = object : BaseSelectionCallback() {
        // Objects of any other type are ignored without an event.
        override fun onSelected(any: Any) {
            if (any is CategoryModel) {
                categoryLiveData.postValue(Event(any))
            } else if (any is CatalogItem) {
                catalogLiveData.postValue(Event(any))
            }
        }
    }

    val statusLiveData = MutableLiveData<Event<Unit>>()

    /**
     * Each status value runs getCategories again and drops the previous source. Nothing loads
     * until status is posted while stateLiveData has an active observer.
     */
    val stateLiveData =
        statusLiveData.switchMap {
            repository.getCategories()
        }
}
