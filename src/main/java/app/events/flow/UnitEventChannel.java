package app.events.flow;

import elroVex.ui.settings.SavePressedCoroutine;

import kotlin.Unit;

import veldetia.ChannelFactory;
import kotlinx.coroutines.flow.FlowCollector;
import veldetia.ReadOnlySharedFlow;

import lf.CoroutineSingletons;

import mathutil.StateFlowConverter;

/**
 * @noinspection NotNullFieldNotInitialized
 */
public final class UnitEventChannel implements UnitEventSource {

    /**
     * The channel is written only by emit, while readers only get the read-only view.
     */
    public final FlowCollector<Unit> events =
            ChannelFactory.createChannel(7, null);
    public final ReadOnlySharedFlow<Unit> eventFlow =
            StateFlowConverter.toReadOnly(this.events);

    @Override
    public final ReadOnlySharedFlow getFlow() {
        return this.eventFlow;
    }

    @Override
    public final Object emit(SavePressedCoroutine coroutine) {

        // The coroutine passed in is used as the continuation, so the caller resumes once the emit
        // finishes.
        Object result = this.events.emit(Unit.INSTANCE, coroutine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
