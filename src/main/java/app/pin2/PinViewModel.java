package app.pin2;

import app.di.modules.ViewEventHandler;

import app.domain.pin.PinBuffer;

import app.esim.di.EsimDependencies;

import app.pin.keyboard.PinIndicatorState;

import app.pin.state.PinContract;

import app.screens3.ScreenNavigator;

import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.StateFlow;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

/**
 * ViewModel holding the PIN screen state, which starts with the localized
 * {@code access_code} and {@code pin_action_old} texts.
 */
public final class PinViewModel extends ScopedViewModel {

    public final EsimDependencies router;

    public final ScreenNavigator eventSink;

    public final ViewEventHandler saver;

    public final MutableStateFlow pinState;

    public final StateFlow pinFlow;

    public final PinBuffer pinBuffer;



    /**
     * Initial state uses the translated access_code title and pin_action_old text; other fields
     * use the copy defaults selected by mask 252.
     */
    public PinViewModel(EsimDependencies esimDependencies, ScreenNavigator eventSink, ViewEventHandler saver, Translator translator) {
        this.router = esimDependencies;
        this.eventSink = eventSink;
        this.saver = saver;
        MutableStateFlow mutableStateFlowA = StateFlowKt.MutableStateFlow(new PinContract.PinState(translator.translate("access_code"), translator.translate("pin_action_old"), null, null, null, null, 252));
        this.pinState = mutableStateFlowA;
        // Exposes a read-only view of pinState so only this class writes it.
        this.pinFlow = FlowKt.asStateFlow(mutableStateFlowA);
        this.pinBuffer = new PinBuffer();
    }

    /**
     * Sets the entered digit and refreshes the indicator from the current buffer length; the
     * buffer itself is not changed here.
     */
    public final void appendDigit(String digit) {
        MutableStateFlow pinProgressFlow;
        Object value;
        PinContract.PinState oldState;
        // Retry until the state update is applied atomically.
        do {
            pinProgressFlow = this.pinState;
            value = pinProgressFlow.getValue();
            // Value is re-read on each pass so a concurrent write is never overwritten by a stale
            // copy.
            oldState = (PinContract.PinState) value;
        } while (!pinProgressFlow.compareAndSet(value, PinContract.PinState.copy$default(oldState, PinIndicatorState.update(oldState.pinIndicatorState, ((StringBuilder) this.pinBuffer.buffer).length()), digit, false, null, 219)));
    }

    /**
     * Bundles the dependencies passed into the PIN flow.
     */
    public static final class Arguments {
        public final EsimDependencies router;
        public final ScreenNavigator eventSink;
        public final Translator values;

        public Arguments(EsimDependencies esimDependencies, ScreenNavigator eventSink, Translator values) {
            this.router = esimDependencies;
            this.eventSink = eventSink;
            this.values = values;
        }
    }

}
