package app.events2;

import base.Unit;
import continuations.Continuation;

import veldetia.FlowCollector;

public interface EventChannel {
    Object emit(ActionClickWrapper actionClickWrapper, Continuation<? super Unit> continuation);

    FlowCollector events();

    /**
     * Sends without suspending; the result tells whether the event was accepted.
     */
    boolean tryEmit(ActionClickWrapper actionClickWrapper);
}
