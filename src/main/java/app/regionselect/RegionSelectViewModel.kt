/*
 * Keeps the chosen region in preferences. The selection callback given to the adapter stores a
 * tapped SelectorModel as dorteDorRegion and posts an Event, and markSelectedRegion flags the
 * matching entry in a list before it is shown.
 */
package app.regionselect

import androidx.lifecycle.MutableLiveData
import app.config3.OdpSettings
import app.lifecycle3.BaseViewModel2
import my.beeline.hub.utils.Event
import app.selection.BaseSelectionCallback
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.preferences.Preferences

class RegionSelectViewModel(preferences: Preferences, odpSettings: OdpSettings) : BaseViewModel2(preferences, odpSettings) {

    private val resultLiveData_ = MutableLiveData<Event<Unit>>()
    val resultLiveData get() = resultLiveData_

    private val selectionCallback_ = object : BaseSelectionCallback() {
        override fun onSelected(any: Any) {
            // Any argument that is not a SelectorModel is ignored, so nothing is stored and no
            // event fires.
            if (any is SelectorModel) {
                this@RegionSelectViewModel.preferences.dorteDorRegion = any
                // postValue can be called off the main thread, and observers get the value later
                // on the main thread.
                resultLiveData_.postValue(Event(Unit))
            }
        }
    }
    val selectionCallback get() = selectionCallback_

    // Marks the first item whose region code matches the stored region
    fun markSelectedRegion(items: ArrayList<SelectorModel>) {
        for (item in items) {
            // With no stored region, no item is flagged. For example, a stored code of "05" flags
            // the sixth entry of the fragment's list.
            if (preferences.dorteDorRegion == null) continue
            if (item.regionCode == preferences.dorteDorRegion?.regionCode) {
                item.isSelected = true
                break
            }
        }
    }
}
