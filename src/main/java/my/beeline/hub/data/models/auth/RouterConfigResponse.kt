/*
 * Immutable wrapper around a single status string, with value-based equality.
 */
package my.beeline.hub.data.models.auth

data class RouterConfigResponse(
    val status: String,
)
