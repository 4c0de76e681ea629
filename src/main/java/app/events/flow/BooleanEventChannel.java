package app.events.flow;

import kotlin.Unit;

import veldetia.ChannelFactory;
import kotlinx.coroutines.flow.FlowCollector;
import veldetia.ReadOnlySharedFlow;

import lf.CoroutineSingletons;

import mathutil.StateFlowConverter;

import kotlin.coroutines.Continuation;

/**
 * @noinspection NotNullFieldNotInitialized
 */
public final class BooleanEventChannel implements BooleanEventSource {

    /**
     * The channel is written only by emit, while readers only get the read-only view.
     */
    public final FlowCollector<Boolean> events =
            ChannelFactory.createChannel(7, null);
    public final ReadOnlySharedFlow<Boolean> eventFlow =
            StateFlowConverter.toReadOnly(this.events);

    @Override
    public final ReadOnlySharedFlow getFlow() {
        return this.eventFlow;
    }

    @Override
    public final Object emit(boolean event, Continuation continuation) {
        // Suspended means the emit isn't done yet and the marker goes back to the caller; anything
        // else is reported as Unit.
        Object on = this.events.emit(Boolean.valueOf(event), continuation);
        if (on == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return on;
        }
        return Unit.INSTANCE;
    }
}
