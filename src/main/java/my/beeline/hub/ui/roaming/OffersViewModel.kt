/*
 * Supplies the roaming offers from the dashboard cached in preferences. init posts that list to
 * private LiveData, exposed read-only as list. If no dashboard is stored, nothing is posted and
 * observers receive no value.
 */
package my.beeline.hub.ui.roaming

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel

class OffersViewModel(
    internal val preferences: Preferences
) : BaseViewModel() {

    private val liveOffers = MutableLiveData<List<OfferData>>()

    fun init() {
        if (preferences.dashboard != null) {
            liveOffers.postValue(preferences.dashboard!!.availableServicesCategoryRoaming)
        }
    }

    fun refreshData() {
    }

    val list: LiveData<List<OfferData>>
        get() = liveOffers
}
