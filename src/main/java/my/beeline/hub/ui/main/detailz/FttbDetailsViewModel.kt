/*
 * Exposes FTTB monthly details as LiveData that reloads whenever refreshTrigger fires. init and
 * refreshData both post a new Event, and switchMap swaps in a fresh repository call each time.
 * Nothing loads before the first post.
 */
package my.beeline.hub.ui.main.detailz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.FttbMonth
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class FttbDetailsViewModel(
        accountRepository: AccountRepository,
        preferences: Preferences
) : BaseViewModel() {

    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    val resourceFttbDetails: LiveData<Resource<List<FttbMonth>>>

    fun init() {
        refreshTrigger.postValue(Event(Unit)) // триггерим ресурс
    }

    init {
        resourceFttbDetails = refreshTrigger.switchMap {
            // Preferences are read on each emission, so a changed phone number or sub-account
            // takes effect on the next refresh.
            accountRepository.getFttbDetails(preferences.phoneNumber, preferences.subAccount)
        }
    }

    fun refreshData() {
        init()
    }
}
