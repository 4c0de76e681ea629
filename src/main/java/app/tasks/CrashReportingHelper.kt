/*
 * Gathers small callback implementations into one class that fills several interface slots, plus
 * static string and size helpers. No method uses instance state, so a single instance can serve in
 * every role.
 */
package app.tasks

import android.util.Log
import async.FailureCallback
import callbacks.Callback
import color.ColorConversions
import color.DoubleTransform
import com.zalderio.flycommons.e_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import components.ComponentLookup
import components.Provider
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.common.util.ListenerSet
import registry.CallbackRegistry
import wrappers.CallbackEntry
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService

class CrashReportingHelper :
    e_2,
    DoubleTransform,
    Provider,
    ListenerSet.Event<Any?>,
    FailureCallback {

    /**
     * Ignores both the snapshot and the success flag.
     */
    override fun d(snapshot: HashMap<*, *>, success: Boolean) {}
    override fun onFailure(throwable: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", throwable)
    }

    /**
     * Only casts the argument, so a non-AnalyticsListener throws ClassCastException and a valid one
     * is discarded.
     */
    override fun invoke(provider: Any?) {
        provider as AnalyticsListener
    }

    override fun create(container: ComponentLookup): Any {
        // The registrar's value is cast, so a value that is not a ScheduledExecutorService throws
        // ClassCastException.
        return ExecutorsRegistrar.b.get() as ScheduledExecutorService
    }
    override fun transform(colorSpace: Double): Double =
        ColorConversions.transfer(ColorConversions.defaultParameters, colorSpace)

    companion object {
        @JvmStatic
        fun sizeWithOffsets(tag: Int, first: Int, second: Int): Int {
            return E3_2.c(tag) + first + second
        }

        @JvmStatic
        fun appendAndBuild(value: Int, suffix: String?, builder: StringBuilder): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun joinWithNumbers(prefix: String?, first: Int, second: Int, separator: String?): String {
            // Prefix "v", 1, 2 and separator "." give "v1.2"; the prefix must not be null for the
            // StringBuilder constructor.
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun registerCallback(callback: Callback, registry: CallbackRegistry) {
            registry.add(CallbackEntry(callback, 0))
        }
    }
}
