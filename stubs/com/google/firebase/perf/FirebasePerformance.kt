// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here): only the members the app calls. Traces are timed on the device; there is no backend to
// send them to.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
