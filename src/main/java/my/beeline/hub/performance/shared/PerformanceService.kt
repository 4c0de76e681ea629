/*
 * Contract for timing named traces: start, then stop or cancel.
 */
package my.beeline.hub.performance.shared

import my.beeline.hub.performance.shared.model.Trace

interface PerformanceService {
    fun startTrace(trace: Trace)
    fun stopTrace(trace: Trace)
    fun cancelTrace(trace: Trace)
}
