package app.features;

import Wg.Y_2;
import kotlinx.coroutines.flow.StateFlow;
import Wg.c0_2;
import Wg.e0_2;
import Wg.m0_2;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

import app.viewmodel2.ScopedViewModel;

/**
 * Holds the delivery error state and a channel for one-off events.
 */
public final class ErrorStateViewModel extends ScopedViewModel {
    public final m0_2 errorState;
    public final c0_2 eventChannel;
    public final Y_2 eventFlow;
    public final DeliveryUseCase handler;
    public final StateFlow state;

    public ErrorStateViewModel(DeliveryUseCase deliveryUseCase, Translator translator) {
        this.handler = deliveryUseCase;


        // Starts not loading, with an empty value and the translated "error" text.
        m0_2 errorStateFlow = StateFlowKt.MutableStateFlow(new DeliveryState(false, "", translator.translate("error")));

        this.errorState = errorStateFlow;
        // Exposes the mutable flow read-only, so only this class updates it.
        this.state = FlowKt.asStateFlow(errorStateFlow);
        // Buffered channel for events; they are read through eventFlow.
        c0_2 channel = e0_2.b(7, null);
        this.eventChannel = channel;
        this.eventFlow = StateFlowConverter.toFlow(channel);
    }
}
