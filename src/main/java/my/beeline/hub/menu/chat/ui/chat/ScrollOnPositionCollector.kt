/*
 * Turns each emitted position into a ScrollToPositionRunnable posted to the fragment's message
 * list, reading binding at emit time, so it runs later on that view's thread.
 */
package my.beeline.hub.menu.chat.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import messages.ScrollToPositionRunnable

class ScrollOnPositionCollector(private val chatFragment: ChatFragment2) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    chatFragment.binding.messageList.post(
      ScrollToPositionRunnable(
        value,
        chatFragment
      )
    )
  }
}
