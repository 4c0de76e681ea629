/*
 * Carries two flags, isAgnostic and isFttb, that classify a user's account.
 */
package my.beeline.hub.data.models.auth

data class AgnosticUserTypeResponse(
    val isAgnostic: Boolean,
    val isFttb: Boolean
)
