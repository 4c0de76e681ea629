/*
 * Keeps the chat list page's badge in step with the navigator's hasChatsDot flow. run collects
 * that flow and writes each Boolean into uiState, and it does not return while the flow keeps
 * emitting.
 */
package messenger.root

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import messenger.root2.MessengerComponent

internal class VerifyChatIndicatorCoroutine(
    private val vm: MessengerViewModel
) {
    suspend fun run() {
        vm.navigator.hasChatsDot.collect(ChatIndicatorCollector(vm))
    }

    class ChatIndicatorCollector(
        private val vm: MessengerViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            vm.uiState.update { oldState ->
                val pages = oldState.pages.map {
                    // Only CHAT_LIST pages take the new badge. Every page of that type gets it,
                    // and all other pages are kept unchanged.
                    if (it.type == MessengerComponent.State.Page.PageType.CHAT_LIST) {
                        it.copy(hasBadge = value)
                    } else {
                        it
                    }
                }
                oldState.copy(
                    pages = pages
                )
            }
        }
    }
}
