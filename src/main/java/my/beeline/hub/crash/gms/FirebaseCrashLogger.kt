/*
 * Implements the crash-reporting contract by passing each call unchanged to the Firebase
 * Crashlytics singleton.
 */
package my.beeline.hub.crash.gms

import com.google.firebase.crashlytics.FirebaseCrashlytics
import my.beeline.hub.crash.CrashLogger

class FirebaseCrashLogger : CrashLogger {
    /**
     * Lazy, so Crashlytics is looked up on the first call rather than at construction.
     */
    private val crashlytics = lazy { FirebaseCrashlytics.getInstance() }

    override fun log(message: String) {
        crashlytics.value.log(message)
    }

    override fun setUserId(identifier: String) {
        crashlytics.value.setUserId(identifier)
    }

    override fun recordException(throwable: Throwable) {
        crashlytics.value.recordException(throwable)
    }
}
