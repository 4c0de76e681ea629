/*
 * Fills the roaming-at-home list once, at construction. When the repository returns offer data,
 * the item from getRoamingUsagesTest replaces the first list entry of its class, or is appended if
 * there is none. The whole list is then posted to the live data; with null data nothing is ever
 * posted.
 */
package my.beeline.hub.ui.main.dashboard.roaming.home

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.getRoamingUsagesTest
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel

class RoamingAtHomeUsagesViewModel(repository: RoamingAtHomeUsagesRepository): BaseViewModel() {
    val roamingAtHomeUsagesLiveData = MutableLiveData<List<DisplayItem>>()

    private val items = ArrayList<DisplayItem>()
    init {
        repository.gerRoamingUsages()?.let {
            val newItem = getRoamingUsagesTest()

            // Replace the first item of the same type, otherwise append
            var modified = false
            items.forEachIndexed { index, item ->
                if(!modified && item::class.java.isInstance(newItem)) {
                    items.removeAt(index)
                    items.add(index, newItem)
                    modified = true
                }
            }
            if(!modified)
                items.add(newItem)
            // postValue also works when called off the main thread.
            roamingAtHomeUsagesLiveData.postValue(items)
        }
    }
}
