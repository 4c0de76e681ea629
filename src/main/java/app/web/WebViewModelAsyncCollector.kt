/*
 * Unwraps Event values for a downstream collector, forwarding each content once and silently
 * dropping already handled events.
 */
package app.web

import my.beeline.hub.utils.Event
import kotlinx.coroutines.flow.FlowCollector

private class WebViewModelAsyncCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Event<T>> {
    override suspend fun emit(value: Event<T>) {
        downstream.emit(value.getContentIfNotHandled() ?: return)
    }
}
