/*
 * Immutable value carrying a single token string, with value-based equality.
 */
package my.beeline.hub.data.models.auth

data class VerifySmsResponse(
    val token: String,
)
