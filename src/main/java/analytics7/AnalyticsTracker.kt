package analytics7

import android.app.Application
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import app.screens3.ScreenNavigator
import app.analytics8.AnalyticsUserData
import app.analytics8.ErrorEvent
import app.analytics8.Event

class AnalyticsTracker(
    application: Application
) : ScreenNavigator {

    @JvmField
    val analyticsLazy = lazy { AppEventsLogger.newLogger(application) }

    override fun start() {}

    override fun logEvent(event: Event) {
        // Each payload entry becomes one bundle key; bundleOf throws on a value type a Bundle
        // cannot hold.
        val pairs = event.payload.toList().toTypedArray()
        val bundle = bundleOf(*pairs)
        analyticsLazy.value.logEvent(event.name, bundle)
    }

    override fun openRoute(screenName: String) {}

    override fun setUserData(userData: AnalyticsUserData) {
        val userId = userData.userId
        // The user ID store has to be initialised before a new ID is written; the SDK does that
        // and writes the ID on its own executor.
        AppEventsLogger.setUserID(userId)

        val subAccount = userData.subAccount
        val payType = userData.payType
        val type = userData.type
        val property = "pay_type: $payType\ntype: $type"
        // The sub-account goes as the phone ("ph") and the pay type and type as the zip ("zp"); a
        // null sub-account is left out. The SDK swallows any failure here, so it never reaches
        // the caller.
        AppEventsLogger.setUserData(null, null, null, subAccount, null, null, null, null, property, null)
    }

    override fun logError(errorEvent: ErrorEvent) = ScreenNavigator.ScreenNavigatorHelper.logErrorAsEvent(this, errorEvent)
}
