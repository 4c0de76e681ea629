/*
 * Registers an AppLifecycleObserver on the process-wide ProcessLifecycleOwner when startup runs.
 * The observer gets the application, analytics reporter and session time holder, so it receives
 * lifecycle events for the app process as a whole.
 */
package my.beeline.hub.app.startup

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.app.AppLifecycleObserver
import my.beeline.hub.session.SessionTimeHolder
import my.beeline.hub.startup.StartupService

class AppLifecycleStartupService(
    private val application: Application,
    private val analyticsReporter: AnalyticsReporter,
    private val sessionTimeHolder: SessionTimeHolder
) : StartupService {

    override fun startup() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(application, analyticsReporter, sessionTimeHolder))
    }
}
