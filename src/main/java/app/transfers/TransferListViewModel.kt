/*
 * Turns category taps into one-shot events. The callback given to the adapter wraps each selected
 * CategoryModel in an Event and posts it to categories, which the fragment observes.
 */
package app.transfers

import androidx.lifecycle.MutableLiveData
import app.config3.OdpSettings
import app.lifecycle3.BaseViewModel2
import my.beeline.hub.utils.Event
import app.selection.BaseSelectionCallback
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.preferences.Preferences

class TransferListViewModel(preferences: Preferences, odpSettings: OdpSettings) :
    BaseViewModel2(preferences, odpSettings) {
    val categories = MutableLiveData<Event<CategoryModel>>()
    val callback = object : BaseSelectionCallback() {
        override fun onItemSelected(item: Any) {
            // Header items or other types are ignored.
            if (item is CategoryModel) {
                categories.postValue(Event(item))
            }
        }
    }
}
