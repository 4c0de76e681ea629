package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * An object that tracks the lifecycle state of an Android activity.
 * This object observes activity lifecycle events and exposes the current state as a [MutableStateFlow].
 *
 * @property state The [MutableStateFlow] that represents the current activity lifecycle state.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityStateProvider {

    /**
     * Starts as Stopped until the first lifecycle callback arrives.
     */
    override val state = MutableStateFlow<ActivityState>(ActivityState.Stopped)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every activity writes to this one state, so with several activities the value reflects
        // whichever callback fired last, not any single activity.
        state.update { ActivityState.Created }
    }

    override fun onActivityStarted(activity: Activity) {
        state.update { ActivityState.Started }
    }

    override fun onActivityResumed(activity: Activity) {
        state.update { ActivityState.Resumed }
    }

    override fun onActivityPaused(activity: Activity) {
        state.update { ActivityState.Paused }
    }

    override fun onActivityStopped(activity: Activity) {
        state.update { ActivityState.Stopped }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // SaveInstanceState overwrites the previous value, so a collector may see it in place of
        // Paused or Stopped.
        state.update { ActivityState.SaveInstanceState }
    }

    override fun onActivityDestroyed(activity: Activity) {
        state.update { ActivityState.Destroyed }
    }
}
