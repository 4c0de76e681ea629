/*
 * Carries the query text for word suggestions, together with the bot code and the language code.
 */
package my.beeline.hub.data.models.chat

data class PredictWordRequest(
        val botCode: String,
        val lang: String,
        val query: String
)
