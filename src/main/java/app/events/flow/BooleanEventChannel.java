/*
 * Broadcasts boolean events through a shared flow with no replay and no extra buffer. Producers
 * call emit, which suspends until every current collector has taken the value, and consumers
 * subscribe to the read-only view from getFlow.
 */
package app.events.flow;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/**
 * @noinspection NotNullFieldNotInitialized
 */
public final class BooleanEventChannel implements BooleanEventSource {

    /**
     * With replay and buffer both 0, a value emitted while nobody collects is dropped, and a slow
     * collector makes emit suspend.
     */
    public final FlowCollector<Boolean> events =
            SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<Boolean> eventFlow =
            FlowKt.asSharedFlow((MutableSharedFlow<Boolean>) this.events);

    @Override
    public final SharedFlow getFlow() {
        return this.eventFlow;
    }

    @Override
    public final Object emit(boolean event, Continuation continuation) {
        Object on = this.events.emit(Boolean.valueOf(event), continuation);
        // Passes the suspension marker back so the caller suspends; any other outcome means
        // delivery finished.
        if (on == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return on;
        }
        return Unit.INSTANCE;
    }
}
