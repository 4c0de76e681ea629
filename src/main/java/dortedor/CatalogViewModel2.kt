/*
 * Holds two event streams for the catalog screen, plus a catalog query. Taps on list items arrive
 * through selector and are posted to catalogItems. Posting a container id to containerIds starts a
 * new repository query, whose result is exposed as catalog.
 */
package dortedor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.lifecycle3.BaseViewModel2
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import app.selection.BaseSelectionCallback
import app.config3.OdpSettings

class CatalogViewModel2(dorteDorRepository: DorteDorRepository, preferences: Preferences, odpSettings: OdpSettings) : BaseViewModel2(preferences, odpSettings) {

    val catalogItems = MutableLiveData<Event<CatalogItem>>()
    val containerIds = MutableLiveData<Event<Long>>()

    val catalog =
        containerIds.switchMap {
            // peekContent reads the id without marking the event handled.
            dorteDorRepository.getServiceCatalogs(null, it.peekContent(), null)
        }

    val selector = object : BaseSelectionCallback() {
        override fun onItemSelected(any: Any) {
            // Values that are not CatalogItem are ignored without any notice.
            if (any is CatalogItem) catalogItems.postValue(Event(any))
        }

    }

}
