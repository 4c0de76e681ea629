package pin2;

import auth.AuthProvider;
import input.InputBuffer;
import app.pin.keyboard.PinIndicatorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import pinscreen.PinScreenState;
import app.viewmodel2.ScopedViewModel;

/**
 * Holds the PIN screen state and publishes it as a read-only StateFlow.
 */
public final class PinViewModel extends ScopedViewModel {

    public final AuthProvider authProvider;

    public final Translator translator;

    public final PinArgs pinArgs;

    /**
     * Receives the final PinState of the flow.
     */
    public final Function1<PinState, Unit> outcomeCallback;

    /**
     * Writable source of the screen state, and the only place updates are made.
     */
    public final MutableStateFlow mutableState;

    /**
     * Read-only view of mutableState for observers.
     */
    public final StateFlow state;

    public final InputBuffer inputBuffer;

    /**
     * Holds the dependencies that do not vary per screen, so per-screen arguments can be supplied
     * later.
     */
    public static final class Factory {

        public final AuthProvider authProvider;

        public final Translator translator;

        public Factory(AuthProvider authProvider, Translator translator) {
            this.authProvider = authProvider;
            this.translator = translator;
        }
    }

    public PinViewModel(AuthProvider authProvider, Translator translator, PinArgs pinArgs, Function1<? super PinState, Unit> outcomeCallback) {
        this.authProvider = authProvider;
        this.translator = translator;
        this.pinArgs = pinArgs;
        // Narrowing the wildcard is safe because the callback only consumes PinState values.
        this.outcomeCallback = (Function1<PinState, Unit>) outcomeCallback;
        String strTranslate = translator.translate("access_code");
        String strTranslate2 = translator.translate("pin_action_confirm");
        // The first state is Content with the translated title and action label. 252 is the
        // default mask for the remaining arguments.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new PinScreenState.Content(strTranslate, strTranslate2, null, null, null, null, 252));
        this.mutableState = mutableStateFlow;
        this.state = FlowKt.asStateFlow(mutableStateFlow);
        // Holds the digits entered so far. Its length drives the indicator.
        this.inputBuffer = new InputBuffer();
    }

    /**
     * Publishes new input and refreshes the indicator from the buffer length.
     */
    public final void onInput(String str) {
        // Retries until the state update wins the compare-and-set.
        while (true) {
            MutableStateFlow mutableStateFlow = this.mutableState;
            Object value = mutableStateFlow.getValue();
            PinScreenState.Content pinState = (PinScreenState.Content) value;
            // The indicator is rebuilt from the current buffer length on every attempt, so a retry
            // never reuses a stale count.
            PinIndicatorState indicatorState = PinIndicatorState.update(pinState.indicator, ((StringBuilder) this.inputBuffer.buffer).length());
            // A concurrent writer makes compareAndSet fail. The loop then rereads and rebuilds
            // from the newer value. 219 is the copy mask keeping the untouched fields.
            if (mutableStateFlow.compareAndSet(value, PinScreenState.Content.copy$default(pinState, indicatorState, str, false, null, 219))) {
                return;
            }
        }
    }
}
