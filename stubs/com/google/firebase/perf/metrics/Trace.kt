// Stand-in for Firebase Performance's Trace (firebase-perf is not served here): a named timer
// that keeps its start and stop times.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace(val name: String) {

    var startTime: Long = 0
        private set

    var stopTime: Long = 0
        private set

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        stopTime = SystemClock.elapsedRealtime()
    }
}
