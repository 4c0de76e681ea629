package app.source;

import app.auth.api.AuthSession;
import core.Unit;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import veldetia.ChannelFactory;
import veldetia.FlowCollector;
import veldetia.ReadOnlySharedFlow;
import mathutil.StateFlowConverter;

public final class EventEmitter implements AuthSession {

    public final FlowCollector flow;
    public final ReadOnlySharedFlow userInfo;

    public EventEmitter() {
        // The flow is created here and exposed only read-only through userInfo.
        this.flow = ChannelFactory.create(7, null);
        this.userInfo = StateFlowConverter.toSharedFlow(this.flow);
    }

    @Override
    public ReadOnlySharedFlow getUserInfo() {
        return this.userInfo;
    }

    @Override
    public Object refreshSession(final SuspendLambda refreshKey) {
        FlowCollector collector = this.flow;
        Object unit = Unit.INSTANCE;
        Object result = collector.emit(unit, refreshKey);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
