package app.analytics6

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.K0_2
import com.google.android.gms.internal.measurement.n0_2
import com.google.android.gms.internal.measurement.r0_2
import com.google.firebase.analytics.FirebaseAnalytics
import app.screens3.ScreenNavigator
import app.analytics8.AnalyticsUserData
import app.analytics8.Event

/**
 * Implements ScreenNavigator so screen views, events and user properties all go through one
 * FirebaseAnalytics instance.
 */
class FirebaseAnalyticsTracker(val application: Application) : ScreenNavigator {
    /**
     * The FirebaseAnalytics instance is fetched only on first use, not when the tracker is
     * constructed.
     */
    val analyticsLazy = lazy { FirebaseAnalytics.getInstance(application) }
    val analytics: FirebaseAnalytics get() = analyticsLazy.value

    /**
     * Each screen is logged twice: once as a "screen_view" event carrying "screen_name", and once
     * as an event named after the screen itself with an empty bundle.
     */
    override fun logScreenView(screenName: String) {
        analytics.a.b(K0_2(analytics.a, null, "screen_view", Bundle().apply {
            putString("screen_name", screenName)
        }, false))
        analytics.a.b(K0_2(analytics.a, null, screenName, Bundle(), false))
    }

    override fun logEvent(event: Event) {
        // Each payload entry becomes one bundle key, so a payload of two pairs yields a two-key
        // bundle.
        val bundle = bundleOf(*event.payload.toList().toTypedArray())
        analytics.a.b(K0_2(analytics.a, null, event.name, bundle, false))
    }

    override fun setUserData(userData: AnalyticsUserData) {
        // The user id is sent once on its own and again below as the "CTN" user property.
        analytics.a.b(r0_2(analytics.a, userData.userId))
        analytics.a.b(n0_2(analytics.a, null, "CTN", userData.userId, false))
        analytics.a.b(n0_2(analytics.a, null, "type", userData.type, false))
        analytics.a.b(n0_2(analytics.a, null, "pay_type", userData.payType, false))
        analytics.a.b(n0_2(analytics.a, null, "subaccount", userData.subAccount, false))
        analytics.a.b(n0_2(analytics.a, null, "mobile_services", userData.mobileServices, false))
    }

    /**
     * Intentionally empty: calling reset leaves the user id and properties that were already sent
     * unchanged.
     */
    override fun reset() {
    }
}
