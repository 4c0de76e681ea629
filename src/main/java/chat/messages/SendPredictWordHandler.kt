/*
 * Sends the chosen predicted word through the repository and ignores any exception it throws.
 */
package chat.messages

import my.beeline.hub.data.models.chat.PredictWord

class SendPredictWordHandler(private val viewModel: ChatMessagesViewModel, private val word: PredictWord) {

    suspend operator fun invoke() = try {
        viewModel.repository.sendPredictWord(word)
    } catch (e: Exception) {
    }
}
