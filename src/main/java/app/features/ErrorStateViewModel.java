/*
 * View model whose state starts as a DeliveryState made from false, an empty string and the
 * translation of "error", exposed read-only through state. eventFlow gives a read-only view of a
 * shared flow meant for one-off events.
 */
package app.features;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

import app.viewmodel2.ScopedViewModel;

public final class ErrorStateViewModel extends ScopedViewModel {
    public final MutableStateFlow errorState;
    public final MutableSharedFlow eventChannel;
    public final Flow eventFlow;
    public final DeliveryUseCase handler;
    public final StateFlow state;

    public ErrorStateViewModel(DeliveryUseCase deliveryUseCase, Translator translator) {
        this.handler = deliveryUseCase;


        MutableStateFlow errorStateFlow = StateFlowKt.MutableStateFlow(new DeliveryState(false, "", translator.translate("error")));

        this.errorState = errorStateFlow;
        this.state = FlowKt.asStateFlow(errorStateFlow);
        // With no replay, no extra buffer and SUSPEND, an emit waits until every current
        // subscriber takes the event, and an event emitted while nobody collects is lost.
        MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.eventChannel = channel;
        this.eventFlow = FlowKt.asSharedFlow(channel);
    }
}
