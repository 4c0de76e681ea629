/*
 * Keeps the notification list page's badge in step with the navigator's hasNotificationDot flow.
 * run collects that flow and writes each Boolean into uiState, and it suspends while the flow
 * keeps emitting.
 */
package messenger.root

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import messenger.root2.MessengerComponent

internal class VerifyNotificationIndicatorCoroutine(
    private val vm: MessengerViewModel
) {
    suspend fun run() {
        vm.navigator.hasNotificationDot.collect(NotificationIndicatorCollector(vm))
    }

    class NotificationIndicatorCollector(
        private val vm: MessengerViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            vm.uiState.update { oldState ->
                val pages = oldState.pages.map {
                    // Only NOTIFICATION_LIST pages change. map always builds a new list, even when
                    // no badge value differs.
                    if (it.type == MessengerComponent.State.Page.PageType.NOTIFICATION_LIST) {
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
