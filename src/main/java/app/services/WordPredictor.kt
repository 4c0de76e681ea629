/*
 * Asks the chat API for word predictions on the typed text, tagged with the user's locale, and
 * returns at most the first four results.
 */
package app.services

import localization.LocaleProvider
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.models.chat.PredictWordRequest
import my.beeline.hub.network.chat.ChatRestAPI

class WordPredictor(
    private val userInfoProvider: LocaleProvider,
    private val chatRestAPI: ChatRestAPI,
) {
    suspend fun predictWords(request: String): List<PredictWord> {
        val locale = userInfoProvider.getLocale() ?: ""
        val r = PredictWordRequest("DANA", locale, request)
        val list = chatRestAPI.getPredictWords(r).results
        // Six results give the first four; three come back unchanged.
        return if (list.size > 4) List(4) { list[it] } else list
    }
}
