/*
 * Carries a required isAlive flag, plus a nullable title and message that both default to an empty
 * string.
 */
package my.beeline.hub.data.models.stub

data class StubResponse(
    val isAlive: Boolean,
    val title: String? = "",
    val message: String? = "",
)
