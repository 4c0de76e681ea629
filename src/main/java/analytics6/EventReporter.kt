package analytics6

import android.content.Context

/**
 * Sends a named analytics event with its parameters to one analytics backend, set up once with the
 * application context.
 */
interface EventReporter {
    fun reportEvent(name: String, params: Map<String, Any>?)

    fun initialize(context: Context)
}
