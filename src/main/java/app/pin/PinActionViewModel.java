/*
 * View model for choosing a new PIN. It publishes a PinViewModel.State through a read-only
 * StateFlow, keeps the PIN being entered in a PinBuilder, and holds a callback that accepts
 * NewPinOutput values. syncPinState copies the builder's current length into the indicator state.
 * Within this class, that is the only place the indicator is updated from the builder, so the dots
 * only reflect the builder after syncPinState runs.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.pin.keyboard.PinIndicatorState;
import app.pin.keyboard.PinKeyboardState;
import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.flow.FlowKt;

import localization.Translator;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import my.beeline.hub.ui.auth.pin.domain.PinBuilder;

import pin.PinViewModel;

public final class PinActionViewModel extends ScopedViewModel {
    public final Function1<NewPinOutput, Unit> dependencies;
    public final PinBuilder pinBuffer;
    public final MutableStateFlow<PinViewModel.State> uiState;
    public final StateFlow<PinViewModel.State> uiStateFlow;

    public PinActionViewModel(Translator translator, Function1<NewPinOutput, Unit> callbackRouter) {
        this.dependencies = callbackRouter;
        // Starts with translated title and prompt; the remaining fields keep their defaults.
        MutableStateFlow<PinViewModel.State> state = StateFlowKt.MutableStateFlow(new PinViewModel.State(translator.translate("access_code"), translator.translate("pin_action_new"), new PinIndicatorState(), new PinKeyboardState(), null, null, false, null));
        this.uiState = state;
        this.uiStateFlow = FlowKt.asStateFlow(state);
        this.pinBuffer = new PinBuilder();
    }

    /**
     * The Factory only holds the Translator it is given.
     */
    public static final class Factory {
        public final Translator handle;

        public Factory(Translator translator) {
            this.handle = translator;
        }
    }

    public final void syncPinState() {
        MutableStateFlow<PinViewModel.State> mutableStateFlow;
        PinViewModel.State pinState;
        // The loop retries until compareAndSet succeeds, so an update made by another writer
        // between the read and the write is not overwritten. Each retry rebuilds the copy from the
        // freshly read state, changing only the indicator length.
        do {
            mutableStateFlow = this.uiState;
            pinState = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(pinState, pinState.copy(pinState.getToolbarTitle(), pinState.getTitle(), PinIndicatorState.copy$default(pinState.getPinIndicatorState(), this.pinBuffer.getLength()), pinState.getPinKeyboardState(), pinState.getForgotButtonText(), pinState.getError(), pinState.isLoading(), pinState.getBiometricPromptState())));
    }
}
