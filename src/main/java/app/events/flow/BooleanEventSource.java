package app.events.flow;

import veldetia.ReadOnlySharedFlow;

import kotlin.coroutines.Continuation;

public interface BooleanEventSource {
    ReadOnlySharedFlow getFlow();
    /**
     * Returns the suspended marker or Unit.
     */
    Object emit(boolean event, Continuation coroutine);
}
