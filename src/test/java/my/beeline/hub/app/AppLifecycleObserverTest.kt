/*
 * Checks AppLifecycleObserver with a reporter that only collects events and a SessionTimeHolder
 * whose clock is a local variable. The observer starts at time 100 and stops at 250, and the test
 * checks both reported event names and both stamped times.
 */
package my.beeline.hub.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.session.SessionTimeHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {

    @Test
    fun startAndStopAreReportedAndStampTheSessionTimes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val events = mutableListOf<Event>()
        val reporter = object : AnalyticsReporter {
            override fun reportScreen(screenName: String) = Unit
            override fun reportEvent(event: Event) { events += event }
            override fun sendUserData(userData: AnalyticsUserData) = Unit
        }
        var now = 100L
        // The lambda reads now on each call, so changing now between onStart and onStop changes
        // the time the holder records.
        val holder = SessionTimeHolder { now }
        val observer = AppLifecycleObserver(app, reporter, holder)

        observer.onStart(ProcessLifecycleOwner.get())
        now = 250L
        observer.onStop(ProcessLifecycleOwner.get())

        assertEquals(listOf("app_start", "app_stop"), events.map { it.name })
        // The app_start payload carries the Application's toString under the key application.
        assertEquals(app.toString(), events[0].payload["application"])
        assertEquals(100L, holder.foregroundStartedTimeMillis)
        // onStop stamps the background start at 250 and leaves the foreground start at 100.
        assertEquals(250L, holder.backgroundStartedTimeMillis)
    }
}
