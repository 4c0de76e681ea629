/*
 * Passes every message screen from the component's messageScreen flow to its onMessage callback.
 */
package esim2

import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.data.models.selfservice.MessageScreen

class ScreenCollectJob(
    private val component: ActivateComponentImpl
) {
    // Forwards every emitted message screen to the component's callback.
    private class MessageScreenCollector(
        private val component: ActivateComponentImpl
    ) : FlowCollector<MessageScreen> {
        override suspend fun emit(value: MessageScreen) {
            component.onMessage(value)
        }
    }

    /**
     * Returns Nothing, so it ends only by throwing, such as on cancellation of the calling
     * coroutine.
     */
    suspend fun collectMessages(): Nothing = with(component) {
        messageScreen.collect(MessageScreenCollector(component))
    }
}
