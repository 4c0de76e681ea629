/*
 * Immutable value carrying a single password string, with value-based equality.
 */
package my.beeline.hub.data.models.auth

data class VerifySmsRequest(
    val password: String,
)
