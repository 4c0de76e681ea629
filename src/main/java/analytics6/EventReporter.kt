package analytics6

/**
 * Sends a named analytics event with its parameters to one analytics backend.
 */
interface EventReporter {
    fun reportEvent(name: String, params: Map<String, Any>?)
}
