/*
 * Wraps a value meant to be consumed once, with a non-consuming peek alongside.
 */
package my.beeline.hub.utils

open class Event<out T>(internal val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The first call returns the content and marks it handled, and later calls return null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
