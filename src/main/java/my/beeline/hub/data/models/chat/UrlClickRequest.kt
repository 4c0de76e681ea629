/*
 * Carries a clicked URL plus an action that defaults to "urlClick".
 */
package my.beeline.hub.data.models.chat

data class UrlClickRequest(
    val url: String,
    val action: String = "urlClick",
)
