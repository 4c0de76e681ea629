/*
 * Forwards app events to the Facebook App Events SDK and tags the user with identity data. The
 * logger is created lazily on the first event, and screen reports are ignored.
 */
package my.beeline.hub.analytics.facebook

import android.app.Application

import com.facebook.appevents.AppEventsLogger

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.analytics.model.toBundle

class FacebookEventsReporter(application: Application) :
    AnalyticsReporter {

    private val logger by lazy { AppEventsLogger.newLogger(application) }

    override fun reportEvent(event: Event) {
        logger.logEvent(event.name, event.payload.toBundle())
    }

    override fun reportScreen(screenName: String) {
    }

    override fun sendUserData(userData: AnalyticsUserData) {
        AppEventsLogger.setUserID(userData.userId)

        // The sub-account goes in the fourth argument, and pay type and type, joined into one
        // two-line string, go in the ninth. Every other field is passed as null.
        AppEventsLogger.setUserData(
            null,
            null,
            null,
            userData.subAccount,
            null,
            null,
            null,
            null,
            "pay_type: ${userData.payType}\ntype: ${userData.type}",
            null
        )
    }
}
