/*
 * Forwards events and caught exceptions to the static AppMetrica API; being abstract, the class
 * leaves any remaining interface members to its subclasses.
 */
package analytics6

import android.util.Log
import app.domain.api.PlaylistCallback
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ValidationException

/**
 * AppMetrica-реализация [EventReporter] и [CrashReporter].
 */
abstract class AppMetricaReporter : EventReporter, CrashReporter, PlaylistCallback {

    override fun reportEvent(name: String, params: Map<String, Any>?) {
        AppMetrica.reportEvent(name, params)
    }

    override fun reportException(throwable: Exception) {
        try {
            // A null message becomes "error", and a ValidationException thrown by AppMetrica is
            // logged at debug level instead of being propagated.
            AppMetrica.reportError(throwable.message ?: "error", throwable)
        } catch (ignored: ValidationException) {
            Log.d("debug", "AppMetrica ValidationException", ignored)
        }
    }
}
