/*
 * Fetches predicted words for a query from the chat API, using the current locale and a fixed bot
 * code. It returns at most the first four results.
 */
package my.beeline.hub.interactors

import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.models.chat.PredictWordRequest
import my.beeline.hub.localization.LocaleProvider
import my.beeline.hub.network.chat.ChatRestAPI

class GetPredictWordInteractor(
    private val localeProvider: LocaleProvider,
    private val chatRestAPI: ChatRestAPI
) {
    companion object {
        const val WORDS_MAX_SIZE = 4
        const val BOT_CODE = "DANA"
    }

    suspend fun getPredictWords(query: String): List<PredictWord> {
        // A null locale is sent as an empty string.
        val locale = localeProvider.currentLocale.orEmpty()
        val predictWordsRequest = PredictWordRequest(BOT_CODE, locale, query)
        val predictModel = chatRestAPI.getPredictWords(predictWordsRequest)
        // A list of four or fewer results is returned as is. A list of seven is cut to its first
        // four, keeping the server's order.
        if (predictModel.results.size <= WORDS_MAX_SIZE) {
            return predictModel.results
        }
        val partPredictWords = ArrayList<PredictWord>()
        for (i in 0 until WORDS_MAX_SIZE) {
            partPredictWords.add(predictModel.results[i])
        }
        return partPredictWords
    }

}
