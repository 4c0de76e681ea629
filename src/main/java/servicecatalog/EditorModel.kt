/*
 * Holds the catalog state for CatalogFragment. Each regionChange emission makes regionCatalog run
 * the repository request again, passing this view model. allItems keeps the unfiltered items, and
 * filterByRegion narrows them into catalogItems. Item clicks come in through itemClickHandler and
 * are posted again as Events on selectedItem.
 */
package servicecatalog

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.lifecycle3.BaseViewModel2
import app.selection.BaseSelectionCallback
import my.beeline.hub.utils.Event
import app.config3.OdpSettings
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository

class EditorModel(repository: DorteDorRepository, preferences: Preferences, settings: OdpSettings) : BaseViewModel2(preferences, settings) {

    var category: CategoryModel? = null
    lateinit var chosenRegion: SelectorModel
    var allRegions: SelectorModel? = null
    val catalogItems = MutableLiveData<Event<ArrayList<CatalogItem>>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val selectedItem = MutableLiveData<Event<CatalogItem>>()
    val allItems = ArrayList<CatalogItem>()
    val regionName = ObservableField<String>("")
    val regionChange = MutableLiveData<Event<Unit>>()
    /**
     * With switchMap, each regionChange emission replaces the previous repository source, so only
     * the latest request is observed.
     */
    val regionCatalog = regionChange.switchMap { repository.getRegionCatalog(this) }
    val itemClickHandler = object : BaseSelectionCallback() {
        override fun onItemSelected(any: Any) {
            if (any is CatalogItem) selectedItem.postValue(Event(any))
        }
    }

    /**
     * Example: with regionCode "05", an item whose marketCode is "03,05" is kept and one with "03"
     * is dropped. Items whose marketCode is null or starts with "00" are always kept, and
     * regionCode "00" keeps every item.
     */
    fun filterByRegion(region: SelectorModel) {
        chosenRegion = region
        regionName.set(region.name)
        val filteredList = ArrayList<CatalogItem>()
        allItems.forEach { item ->
            if (chosenRegion.regionCode == "00") filteredList.add(item)
            else {
                if (item.marketCode != null && !item.marketCode!!.startsWith("00")) {
                    item.marketCode?.let {
                        if (it.contains(chosenRegion.regionCode) || it.contains("00")) filteredList.add(item)
                    }
                } else filteredList.add(item)
            }
        }
        catalogItems.postValue(Event(ArrayList(filteredList)))
    }

}
