/*
 * When invoked, emits the height given at construction into the view model's channel.
 */
package chat.messages

class LayoutHeightChangedHandler(private val viewModel: ChatMessagesViewModel, private val height: Int) {

    suspend operator fun invoke() {
        viewModel.channel.emit(height)
    }
}
