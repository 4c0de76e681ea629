/*
 * Implements EventChannel over one flow built by ChannelFactory with 1 and DROP_OLDEST. emit
 * suspends through that flow, tryEmit writes to it without suspending, and events returns the same
 * object for collecting.
 */
package app.events2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import veldetia.ChannelFactory;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

import channels.OverflowPolicy;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BufferedEventChannel implements EventChannel {
    public final FlowCollector channel;

    public BufferedEventChannel() {
        OverflowPolicy overflowPolicy = OverflowPolicy.DROP_OLDEST;
        this.channel = ChannelFactory.create(1, overflowPolicy);
    }

    @Override // app.events2.EventChannel
    public final Object emit(ActionClickWrapper actionClickWrapper, Continuation<? super Unit> continuation) {
        Object emit = this.channel.emit(actionClickWrapper, continuation);
        // Returns the suspension marker when the flow's emit suspends; otherwise it returns Unit,
        // as the coroutine calling convention requires.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    @Override // app.events2.EventChannel
    public final boolean tryEmit(ActionClickWrapper actionClickWrapper) {
        FlowCollector flowCollector = this.channel;
        // The cast needs the flow to be a MutableSharedFlow. The result is false when the event is
        // not accepted without suspending.
        return ((MutableSharedFlow) flowCollector).tryEmit(actionClickWrapper);
    }

    @Override // app.events2.EventChannel
    public final FlowCollector events() {
        return this.channel;
    }
}
