/*
 * Stores the region the user picks and marks the stored region in a list. A click on a
 * SelectorModel row writes it to preferences.dorteDorRegion, then posts a one-shot close event
 * that the screen observes. updateRegionsBySelectedStatus reads that same preference to set
 * isSelected on the matching region.
 */
package my.beeline.hub.ui.beeline_pay_services.regions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.Event

class SelectRegionsViewModel(
    preferences: Preferences,
    packageInfoService: PackageInfoService,
) : BaseDorteDorViewModel(preferences, packageInfoService),
    SelectRegionsContract {
    private val _closeRegionsActivity = MutableLiveData<Event<Unit>>()
    val closeRegionsActivity: LiveData<Event<Unit>>
        get() = _closeRegionsActivity

    val onRecyclerViewItemClickListener: RecyclerItemClickCallback = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            if (any is SelectorModel) {
                saveSelectedRegion(any)
                // Posted only after the region is saved, so it is already stored by the time
                // observers close the screen.
                _closeRegionsActivity.postValue(Event(Unit))
            }
        }
    }

    override fun saveSelectedRegion(selectedRegion: SelectorModel) {
        preferences.dorteDorRegion = selectedRegion
    }

    override fun updateRegionsBySelectedStatus(regions: ArrayList<SelectorModel>) {
        for (item in regions) {
            // With no stored region every item is skipped and nothing is marked.
            if (preferences.dorteDorRegion == null) {
                continue
            }
            // Only the first item with a matching regionCode is marked; no isSelected flag is ever
            // cleared here.
            if (item.regionCode == preferences.dorteDorRegion?.regionCode) {
                item.isSelected = true
                break
            }
        }
    }
}
