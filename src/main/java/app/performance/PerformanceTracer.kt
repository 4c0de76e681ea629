/*
 * Starts and stops Firebase Performance traces for HandlerEntry values, keyed by the entry's name.
 * Starting stores the trace and a start time under that name. Stopping removes both, stops the
 * trace and logs the elapsed milliseconds. Stopping a name that was never started does nothing,
 * and starting a name again replaces its stored trace.
 */
package app.performance

import android.os.SystemClock
import logging.Logger
import app.tracing.Config2
import app.source.HandlerEntry
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Performance traces.
 * Uses Firebase Performance API.
 */
class PerformanceTracer : Config2 {

    private val firebasePerformanceLazy = lazy(FirebasePerformance::getInstance)

    private val activeTraces = mutableMapOf<String, Trace>()
    private val startTimes = mutableMapOf<String, Long>()

    override fun startTrace(trace: HandlerEntry) {
        // Throws ClassCastException if the entry's name is not a String.
        val name = trace.name as String
        val t = firebasePerformanceLazy.value.newTrace(name)
        activeTraces[name] = t
        t.start()
        startTimes[name] = SystemClock.elapsedRealtime()
        Logger.debug("Performance: start trace $name")
    }

    override fun stopTrace(trace: HandlerEntry) {
        val name = trace.name as String
        activeTraces.remove(name)?.let { t ->
            t.stop()
            startTimes.remove(name)?.let {
                Logger.debug("Performance: stop trace $name. Time: ${SystemClock.elapsedRealtime() - it}")
            }
        }
    }
}
