/*
 * Reports a URL click to the repository, then posts the URL to eventsLive through
 * UtilityHelpers.postWrappedValue.
 */
package chat.messages

import app.callbacks2.UtilityHelpers

class SendUrlClickHandler(private val viewModel: ChatMessagesViewModel, private val url: String) {

    suspend operator fun invoke() {
        try {
            viewModel.repository.sendUrlClick(url)
        } catch (e: Exception) {
        }
        // This call sits outside the try, so the event is posted even when reporting the click
        // fails.
        UtilityHelpers.postWrappedValue(url, viewModel.eventsLive)
    }
}
