/*
 * Wraps Firebase Performance so traces are started, stopped or dropped by the key of a shared
 * Trace model. Two maps keyed by that key hold the live Firebase handle and its start time, and
 * stopping a trace logs the elapsed milliseconds.
 */
package my.beeline.hub.performance.gms

import android.os.SystemClock
import com.google.firebase.perf.FirebasePerformance
import my.beeline.hub.performance.shared.PerformanceService
import my.beeline.hub.performance.shared.model.Trace
import timber.log.Timber

class FirebasePerformanceService : PerformanceService {

    private val firebasePerformance = lazy(FirebasePerformance::getInstance)
    /**
     * Holds one live handle per key, so starting the same key twice replaces the stored handle.
     */
    private val activeTraces = mutableMapOf<String, com.google.firebase.perf.metrics.Trace>()
    private val traceStartTimes = mutableMapOf<String, Long>()

    /**
     * Forgets the handle without calling stop on it.
     */
    override fun cancelTrace(trace: my.beeline.hub.performance.shared.model.Trace) {
        val key = trace.key
        activeTraces.remove(key)
        traceStartTimes.remove(key)
        Timber.d("Performance: cancel trace $key")
    }

    override fun startTrace(trace: my.beeline.hub.performance.shared.model.Trace) {
        val key = trace.key
        val firebaseTrace = firebasePerformance.value.newTrace(key)
        activeTraces[key] = firebaseTrace
        firebaseTrace.start()
        traceStartTimes[key] = SystemClock.elapsedRealtime()
        Timber.d("Performance: start trace $key")
    }

    override fun stopTrace(trace: my.beeline.hub.performance.shared.model.Trace) {
        val key = trace.key
        // A stop without a matching start returns quietly; a start at 1000 and a stop at 1350 logs
        // 350.
        val firebaseTrace = activeTraces.remove(key) ?: return
        firebaseTrace.stop()
        val startTime = traceStartTimes.remove(key) ?: return
        Timber.d("Performance: stop trace $key. Time: ${SystemClock.elapsedRealtime() - startTime}")
    }

}
