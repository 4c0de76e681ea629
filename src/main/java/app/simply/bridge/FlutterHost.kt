/*
 * Connects a host activity and its FlutterView to the Flutter engine and forwards the activity's
 * lifecycle to the engine's lifecycle channel. attachEngine binds the engine to the activity and
 * the view to the engine, then registers the lifecycle observer and a back handler. detachEngine
 * removes the observer before unbinding and then reports the app as detached. Both activity and
 * flutterPlugin must be assigned before attachEngine, or it does nothing.
 */
package app.simply.bridge

import android.app.Activity
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.flutter.embedding.android.ExclusiveAppComponent
import io.flutter.embedding.android.FlutterView

/**
 * Every engine call here goes through a cast of this to SimplyEngineHost, so any other subclass throws
 * ClassCastException once a lifecycle or attach call reaches the engine.
 */
abstract class FlutterHost {

    var flutterPlugin: FlutterView? = null
    var activity: AppCompatActivity? = null

    // Forwards the host activity's lifecycle to the Flutter engine.
    val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onPause(owner: LifecycleOwner) {
            // Each callback is skipped while activity is null, so lifecycle events are forwarded
            // only while a host is assigned.
            this@FlutterHost.activity?.let {
                val engine = (this@FlutterHost as SimplyEngineHost).engine
                engine.lifecycleChannel.appIsInactive()
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            this@FlutterHost.activity?.let {
                val engine = (this@FlutterHost as SimplyEngineHost).engine
                engine.lifecycleChannel.appIsResumed()
            }
        }

        // Activity stop maps to the engine's paused state, while activity pause maps to inactive.
        override fun onStop(owner: LifecycleOwner) {
            this@FlutterHost.activity?.let {
                val engine = (this@FlutterHost as SimplyEngineHost).engine
                engine.lifecycleChannel.appIsPaused()
            }
        }
    }

    fun attachEngine() {
        activity?.let { activity ->
            flutterPlugin?.let { flutterPlugin ->
                val simplyEngineHost = this as SimplyEngineHost
                val flutterEngine = simplyEngineHost.engine
                flutterEngine.activityControlSurface.attachToActivity(ActivityProvider(activity), activity.lifecycle)
                flutterPlugin.attachToFlutterEngine(flutterEngine)
                activity.lifecycle.addObserver(lifecycleObserver)
                // Back presses are routed to Flutter, which pops its current route instead of the
                // activity handling them.
                activity.onBackPressedDispatcher.addCallback {
                    this@FlutterHost.engine.navigationChannel.popRoute()
                }
            }
        }
    }

    fun detachEngine() {
        // The observer is removed first so that no pause, resume or stop reaches the engine during
        // or after its detach.
        activity?.lifecycle?.removeObserver(lifecycleObserver)
        val simplyEngineHost = this as SimplyEngineHost
        val flutterEngine = simplyEngineHost.engine
        flutterEngine.activityControlSurface.detachFromActivity()
        val lifecycleChannel = flutterEngine.lifecycleChannel
        lifecycleChannel.appIsDetached()
        flutterPlugin?.detachFromFlutterEngine()
    }

    // Hands the host activity to the engine as its exclusive app component.
    class ActivityProvider(
        private val activity: AppCompatActivity
    ) : ExclusiveAppComponent<Activity> {
        /**
         * This is empty, so an engine-initiated detach of this component does nothing on the
         * activity side.
         */
        override fun detachFromFlutterEngine() {}

        override fun getAppComponent(): Activity = activity
    }
}
