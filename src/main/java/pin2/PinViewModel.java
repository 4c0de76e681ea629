/*
 * Drives the confirm step of PIN entry. Digits and backspaces from onAction go into a PinBuilder.
 * After each change, onInput copies the buffer length into the indicator state and sets the
 * message text, publishing through a MutableStateFlow that is exposed read-only as state. When
 * append reports a full PIN, it is compared with the PIN in pinArgs. A match is saved and reported
 * as Success through the callback; a mismatch vibrates, clears the buffer and shows a translated
 * error.
 */
package pin2;

import my.beeline.hub.ui.auth.pin.domain.ConfirmPinUseCases;
import my.beeline.hub.ui.auth.pin.domain.PinBuilder;
import app.pin.keyboard.PinIndicatorState;
import app.pin.keyboard.PinKeyboardState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import app.viewmodel2.ScopedViewModel;

public final class PinViewModel extends ScopedViewModel {

    public final ConfirmPinUseCases authProvider;

    public final Translator translator;

    public final PinArgs pinArgs;

    /**
     * In this class the callback is only ever given Success.
     */
    public final Function1<PinState, Unit> outcomeCallback;

    public final MutableStateFlow<pin.PinViewModel.State> mutableState;

    /**
     * Read-only view for observers; all writes go through mutableState.
     */
    public final StateFlow<pin.PinViewModel.State> state;

    /**
     * Holds the digits typed so far; its length drives the indicator count.
     */
    public final PinBuilder inputBuffer;

    public static final class Factory {

        public final ConfirmPinUseCases authProvider;

        public final Translator translator;

        public Factory(ConfirmPinUseCases authProvider, Translator translator) {
            this.authProvider = authProvider;
            this.translator = translator;
        }
    }

    public PinViewModel(ConfirmPinUseCases authProvider, Translator translator, PinArgs pinArgs, Function1<? super PinState, Unit> outcomeCallback) {
        this.authProvider = authProvider;
        this.translator = translator;
        this.pinArgs = pinArgs;
        this.outcomeCallback = (Function1<PinState, Unit>) outcomeCallback;
        // Title and action label are translated once, at construction.
        String strTranslate = translator.translate("access_code");
        String strTranslate2 = translator.translate("pin_action_confirm");
        // The first state carries the translated title and action label; the rest keep their defaults.
        MutableStateFlow<pin.PinViewModel.State> mutableStateFlow = StateFlowKt.MutableStateFlow(new pin.PinViewModel.State(strTranslate, strTranslate2, new PinIndicatorState(), new PinKeyboardState(), null, null, false, null));
        this.mutableState = mutableStateFlow;
        this.state = FlowKt.asStateFlow(mutableStateFlow);
        this.inputBuffer = new PinBuilder();
    }

    /**
     * str fills the message slot of the state; null clears a previously shown error.
     */
    public final void onInput(String str) {
        // Retries until the state update wins the compare-and-set.
        while (true) {
            MutableStateFlow<pin.PinViewModel.State> mutableStateFlow = this.mutableState;
            pin.PinViewModel.State pinState = mutableStateFlow.getValue();
            // The length is read from the buffer at call time, so onInput must run after every
            // buffer change; e.g. after a third digit the indicator shows 3.
            PinIndicatorState indicatorState = PinIndicatorState.copy$default(pinState.getPinIndicatorState(), this.inputBuffer.getLength());
            // A concurrent writer makes compareAndSet fail. The loop then rereads and rebuilds
            // from the newer value; the other fields are kept.
            if (mutableStateFlow.compareAndSet(pinState, pinState.copy(pinState.getToolbarTitle(), pinState.getTitle(), indicatorState, pinState.getPinKeyboardState(), pinState.getForgotButtonText(), str, pinState.isLoading(), pinState.getBiometricPromptState()))) {
                return;
            }
        }
    }

    /**
     * Confirm step: a full PIN equal to the one from the previous step is saved and reported as
     * Success; a different one vibrates, clears the input and shows the error.
     */
    public final void onAction(pin.PinViewModel.PinAction action) {
        if (action instanceof pin.PinViewModel.PinAction.DigitClick) {
            // A false return from append is treated as the PIN being complete.
            boolean completed = !this.inputBuffer.append(((pin.PinViewModel.PinAction.DigitClick) action).getDigit());
            // Runs before the check, so the indicator shows the last digit and any earlier error
            // is cleared.
            onInput(null);
            if (completed) {
                String pin = this.inputBuffer.getString();
                if (pin.equals(this.pinArgs.getPin())) {
                    // The PIN is saved before Success is reported, and the buffer is left as is.
                    this.authProvider.getSavePin().execute(pin);
                    this.outcomeCallback.invoke(PinState.Success.INSTANCE);
                } else {
                    this.authProvider.getVibrate().execute();
                    // Clearing first makes the next onInput reset the indicator to 0 along with
                    // the error, e.g. after entering 1243 against 1234.
                    this.inputBuffer.clear();
                    onInput(this.translator.translate("pin_error_wrong"));
                }
            }
        } else if (action == pin.PinViewModel.PinAction.BackspaceClick.INSTANCE) {
            this.inputBuffer.deleteLast();
            onInput(null);
        }
    }
}
