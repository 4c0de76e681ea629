/*
 * Observes a lifecycle owner and sends an analytics event tagged with the application's string
 * form on each start and stop. It then records the matching foreground or background start time in
 * the session time holder. The create, resume, pause and destroy callbacks add nothing beyond the
 * default behaviour.
 */
package my.beeline.hub.app

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.session.SessionTimeHolder
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver(
    private val application: Application,
    private val analyticsReporter: AnalyticsReporter,
    private val sessionTimeHolder: SessionTimeHolder,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * The stop event is sent first, then the background start moment is stamped.
     */
    override fun onStop(owner: LifecycleOwner) {
        analyticsReporter.reportEvent(
            Event(
                "app_stop",
                mapOf("application" to application.toString())
            )
        )
        sessionTimeHolder.updateBackgroundStartedTime()
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * The start event is sent first, then the foreground start moment is stamped.
     */
    override fun onStart(owner: LifecycleOwner) {
        analyticsReporter.reportEvent(
            Event(
                "app_start",
                mapOf("application" to application.toString())
            )
        )
        sessionTimeHolder.updateForegroundStartedTime()
    }
}
