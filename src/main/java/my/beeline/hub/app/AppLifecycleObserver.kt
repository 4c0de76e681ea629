package my.beeline.hub.app

import analytics.AnalyticsReporter
import session.SessionTimeHolder
import params.EventParams
import events.AnalyticsEvent
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes a lifecycle owner and, on each start and stop, reports an analytics event and stamps
 * the session holder's start or stop time.
 */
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
     * Overwrites the previous stop time each call; only the latest stop is kept.
     */
    override fun onStop(owner: LifecycleOwner) {
        analyticsReporter.report(
            AnalyticsEvent(
                "app_stop",
                EventParams.of("application", application.toString())
            )
        )
        sessionTimeHolder.stopTime = sessionTimeHolder.timeSource.currentTime()
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Reports before stamping, so the event is sent even if reading the time source throws.
     */
    override fun onStart(owner: LifecycleOwner) {
        analyticsReporter.report(
            AnalyticsEvent(
                "app_start",
                EventParams.of("application", application.toString())
            )
        )
        sessionTimeHolder.startTime = sessionTimeHolder.timeSource.currentTime()
    }
}
