/*
 * Observes the app lifecycle. On start and stop it tracks an analytics event carrying the
 * application's string form and records the time on the ExpirationTimer's own clock. Every other
 * callback only calls the default implementation.
 */
package applifecycle

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics8.Event
import app.screens3.ScreenNavigator
import maps.BuilderFinisher
import timers.ExpirationTimer

class AppLifecycleObserver(
    application: Application,
    private val analyticsTracker: ScreenNavigator,
    private val sessionHolder: ExpirationTimer
) : DefaultLifecycleObserver
{
    override fun onCreate(owner: LifecycleOwner)
    {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner)
    {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner)
    {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner)
    {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner)
    {
        super.onStop(owner)
        // A single-entry map under the key "application"; onStart builds the same payload.
        val properties = BuilderFinisher.singleEntry("application", application.toString())
        val session = Event(
            name = "app_stop",
            data = properties
        )
        analyticsTracker.track(session)


        // The stop time is stamped after the event is tracked, using the timer's clock rather than
        // system time.
        sessionHolder.stoppedAt = sessionHolder.clock.now()
    }

    // This is declared below onStop but set during construction, so every lifecycle callback sees
    // it initialized.
    private val application: Application = application

    override fun onStart(owner: LifecycleOwner)
    {
        super.onStart(owner)
        val properties = BuilderFinisher.singleEntry("application", application.toString())
        val session = Event(
            name = "app_start",
            data = properties
        )
        analyticsTracker.track(session)

        // The timer's clock stamps startedAt, matching how onStop sets stoppedAt.
        sessionHolder.startedAt = sessionHolder.clock.now()

    }
}
