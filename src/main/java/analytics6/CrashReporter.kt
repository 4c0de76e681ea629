package analytics6

import android.content.Context

/**
 * An [ExceptionReporter] whose backend has to be set up once with the application context.
 */
interface CrashReporter : ExceptionReporter {
    fun initialize(context: Context)
}
