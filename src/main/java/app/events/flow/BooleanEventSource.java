/*
 * Declares a boolean event stream that can be observed and emitted into as a suspend call.
 */
package app.events.flow;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.Continuation;

public interface BooleanEventSource {
    SharedFlow getFlow();
    Object emit(boolean event, Continuation coroutine);
}
