/*
 * Contract for sending ActionClickWrapper events, suspending through emit or not suspending
 * through tryEmit, and exposing them through events.
 */
package app.events2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public interface EventChannel {
    Object emit(ActionClickWrapper actionClickWrapper, Continuation<? super Unit> continuation);

    FlowCollector events();

    boolean tryEmit(ActionClickWrapper actionClickWrapper);
}
