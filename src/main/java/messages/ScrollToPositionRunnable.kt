package messages

import my.beeline.hub.menu.chat.ui.chat.ChatFragment2

/**
 * Scrolls the chat's message list to [position] when run; posted to the list, so it runs after
 * the layout of the items just submitted.
 */
class ScrollToPositionRunnable(
    private val position: Int,
    private val chatFragment: ChatFragment2,
) : Runnable {

    override fun run() {
        chatFragment.binding.messageList.scrollToPosition(position)
    }
}
