/*
 * Turns each refreshSession call into a Unit event on a shared flow that has no replay or buffer.
 * Observers read those events through getUserInfo.
 */
package app.source;

import app.auth.api.AuthSession;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class EventEmitter implements AuthSession {

    public final FlowCollector flow;
    public final SharedFlow userInfo;

    public EventEmitter() {
        // Because replay and the extra buffer are both zero, an emit with no subscribers is
        // dropped, and with subscribers it waits until every one of them has taken the value.
        this.flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.userInfo = FlowKt.asSharedFlow((MutableSharedFlow) this.flow);
    }

    @Override
    public SharedFlow getUserInfo() {
        return this.userInfo;
    }

    @Override
    public Object refreshSession(final Continuation<? super Unit> refreshKey) {
        FlowCollector collector = this.flow;
        Object unit = Unit.INSTANCE;
        Object result = collector.emit(unit, refreshKey);
        // When emit returns the suspended marker, that marker is passed back so the caller
        // suspends. Otherwise the refresh finishes at once with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
