/*
 * Collects the component's events and passes each one to onDataReady, suspending until the flow
 * ends or the calling coroutine is cancelled.
 */
package mnp.message

class MessageScreenEffect {

    suspend operator fun invoke(component: MessageComponentImpl) {
        component.events.collect { data ->
            component.onDataReady(data)
        }
    }
}
