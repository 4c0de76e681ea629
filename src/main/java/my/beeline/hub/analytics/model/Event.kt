/*
 * Names an analytics event with a key-value payload, which is empty by default.
 */
package my.beeline.hub.analytics.model

data class Event(
    val name: String,
    val payload: Map<String, Any?> = emptyMap()
)
