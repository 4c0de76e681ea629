/*
 * Waits 300 ms, then asks the word predictor for predictions for the text and posts them to
 * predictWordsLive. Any exception is dropped.
 */
package chat.messages

import kotlinx.coroutines.delay

class PredictWordsLoader(private val viewModel: ChatMessagesViewModel, private val text: String) {

    suspend operator fun invoke() = try {
        // A cancellation during the delay is caught as well, so nothing is posted.
        delay(300)
        val data = viewModel.wordPredictor.predictWords(text)
        viewModel.predictWordsLive.postValue(data)
    } catch (e: Exception) {
    }
}
