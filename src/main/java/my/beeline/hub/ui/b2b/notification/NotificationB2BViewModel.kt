/*
 * Loads the notification page on request. Each `init` call stores the suffix and posts an event to
 * `pageRequest`. `switchMap` then reads the phone number and sub-account from preferences and
 * returns the repository's LiveData for that page, which replaces the previous source.
 */
package my.beeline.hub.ui.b2b.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.notification.NotificationPage
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class NotificationB2BViewModel(accountRepository: AccountRepository, preferences: Preferences) : BaseViewModel() {

    /**
     * This is read inside the `switchMap` lambda when the event is handled, not when it is posted.
     * The request therefore uses whatever value `suffix` holds at that moment.
     */
    var suffix = ""
    private val pageRequest = MutableLiveData<Event<Unit>>()
    val notificationPageResourse: LiveData<Resource<NotificationPage>> = pageRequest.switchMap {
        val phoneNumber = preferences.phoneNumber
        val subAccount = preferences.subAccount
        accountRepository.getNotificationPage(phoneNumber, subAccount, suffix)
    }

    fun init(suffix: String) {
        this.suffix = suffix
        // `postValue` delivers on the main thread later. Two calls made before delivery collapse
        // into one request, which uses the latest suffix.
        pageRequest.postValue(Event(Unit))
    }
}
