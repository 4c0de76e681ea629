/*
 * Feeds the app's own analytics store. reportEvent passes each event to the repository on an IO
 * coroutine, so the caller returns before the event is saved. sendUserData only caches user fields
 * in UserDataPreferences, and reportScreen records nothing.
 */
package my.beeline.hub.analytics.beeline

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.beeline.preference.UserDataPreferences
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.ErrorEvent
import my.beeline.hub.analytics.model.Event

class BeelineEventReporter(
    private val repository: BeelineAnalyticsRepository,
    private val userDataPreferences: UserDataPreferences
) : AnalyticsReporter {
    @SuppressLint("HardwareIds")
    override fun reportEvent(event: Event) {
        // Each call starts its own coroutine, so the order in which events are stored is not tied
        // to the order of calls.
        CoroutineScope(Dispatchers.IO).launch {
            repository.setEventReport(
                event.name,
                event.payload
            )
        }
    }

    override fun sendUserData(userData: AnalyticsUserData) {

        // The user id is stored as the phone number preference.
        userDataPreferences.phoneNumber = userData.userId
        userDataPreferences.subAccount = userData.subAccount
        userDataPreferences.payType = userData.payType
        userDataPreferences.type = userData.type
    }

    override fun reportScreen(screenName: String) = Unit
}
