/*
 * A single shared object that implements every Activity lifecycle callback with an empty body.
 * Registering it with an Application receives all activity events without acting on any of them.
 */
package app.lifecycle4

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleObserver :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
