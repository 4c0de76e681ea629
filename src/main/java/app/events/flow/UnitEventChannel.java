/*
 * Broadcasts valueless Unit events through a shared flow that keeps no replay and no extra buffer.
 * emit suspends until every current collector has received the signal, and getFlow exposes a
 * read-only view for subscribers.
 */
package app.events.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * @noinspection NotNullFieldNotInitialized
 */
public final class UnitEventChannel implements UnitEventSource {

    /**
     * Both capacities are 0, so a signal sent with no collectors is lost, and emit waits for the
     * slowest collector.
     */
    public final FlowCollector<Unit> events =
            SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<Unit> eventFlow =
            FlowKt.asSharedFlow((MutableSharedFlow<Unit>) this.events);

    @Override
    public final SharedFlow getFlow() {
        return this.eventFlow;
    }

    @Override
    public final Object emit(Continuation coroutine) {

        Object result = this.events.emit(Unit.INSTANCE, coroutine);
        // Returning the marker unchanged lets the caller suspend; otherwise delivery is complete
        // and Unit is reported.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
