package app.pin;

import app.callbacks2.CallbackRouter;
import app.domain.pin.PinBuffer;
import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.flow.FlowKt;

import localization.Translator;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PinActionViewModel extends ScopedViewModel {
    public final CallbackRouter dependencies;
    public final PinBuffer pinBuffer;
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;

    public PinActionViewModel(Translator translator, CallbackRouter callbackRouter) {
        this.dependencies = callbackRouter;
        // Starts with translated title and prompt; 252 marks the remaining fields as defaults.
        MutableStateFlow state = StateFlowKt.MutableStateFlow(new PinState(translator.translate("access_code"), translator.translate("pin_action_new"), null, null, null, null, 252));
        this.uiState = state;
        this.uiStateFlow = FlowKt.asStateFlow(state);
        this.pinBuffer = new PinBuffer();
    }

    public static final class Factory {
        public final Translator handle;

        public Factory(Translator translator) {
            this.handle = translator;
        }
    }

    /**
     * Compare-and-set loop retried until no concurrent update intervenes, so the indicator always
     * reflects the current buffer length.
     */
    public final void syncPinState() {
        MutableStateFlow mutableStateFlow;
        Object value;
        PinState pinState;
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
            pinState = (PinState) value;
        } while (!mutableStateFlow.setValue(value, PinState.copy$default(pinState, PinIndicatorState.withDigitCount(pinState.pinIndicatorState, ((StringBuilder) this.pinBuffer.digits).length()), null, false, null, 251)));
    }
}
