/*
 * Names an error event and optionally carries its Throwable, which defaults to null.
 */
package my.beeline.hub.analytics.model

data class ErrorEvent(
    val name: String,
    val throwable: Throwable? = null

)
