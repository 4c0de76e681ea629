package app.pin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.pin.keyboard.PinKeyboardState;

import app.esim.di.EsimDependencies;

import app.pin.keyboard.PinIndicatorState;

import my.beeline.hub.ui.auth.pin.domain.PinBuilder;

import app.screens3.ScreenNavigator;

import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.StateFlow;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

import pin.PinViewModel.State;

import pin.PinViewModel.PinAction;

import app.flow.PinAttemptCounter;

/**
 * ViewModel holding the PIN screen state, which starts with the localized
 * {@code access_code} and {@code pin_action_old} texts.
 */
public final class PinViewModel extends ScopedViewModel {

    public final EsimDependencies router;

    public final ScreenNavigator eventSink;

    public final Function1<PinResult, Unit> saver;

    public final MutableStateFlow<State> pinState;

    public final StateFlow<State> pinFlow;

    public final PinBuilder pinBuffer;



    /**
     * Initial state uses the translated access_code title and pin_action_old text; other fields
     * keep their defaults.
     */
    public PinViewModel(EsimDependencies esimDependencies, ScreenNavigator eventSink, Function1<PinResult, Unit> saver, Translator translator) {
        this.router = esimDependencies;
        this.eventSink = eventSink;
        this.saver = saver;
        MutableStateFlow<State> mutableStateFlowA = StateFlowKt.MutableStateFlow(new State(translator.translate("access_code"), translator.translate("pin_action_old"), new PinIndicatorState(), new PinKeyboardState(), null, null, false, null));
        this.pinState = mutableStateFlowA;
        // Exposes a read-only view of pinState so only this class writes it.
        this.pinFlow = FlowKt.asStateFlow(mutableStateFlowA);
        this.pinBuffer = new PinBuilder();
    }

    /**
     * Sets the entered digit and refreshes the indicator from the current buffer length; the
     * buffer itself is not changed here.
     */
    public final void appendDigit(String digit) {
        MutableStateFlow<State> pinProgressFlow;
        State oldState;
        // Retry until the state update is applied atomically.
        do {
            pinProgressFlow = this.pinState;
            // The value is re-read on each pass so a concurrent write is never overwritten by a
            // stale copy.
            oldState = pinProgressFlow.getValue();
        } while (!pinProgressFlow.compareAndSet(oldState, oldState.copy(oldState.getToolbarTitle(), oldState.getTitle(), PinIndicatorState.copy$default(oldState.getPinIndicatorState(), this.pinBuffer.getLength()), oldState.getPinKeyboardState(), oldState.getForgotButtonText(), digit, oldState.isLoading(), oldState.getBiometricPromptState())));
    }

    /**
     * A full PIN that matches the stored one reports PinResult.Success to the saver; a wrong one
     * clears the input and counts the attempt, and when no attempts are left the user is logged
     * out. Backspace removes the last digit; other actions are ignored.
     */
    public final void onAction(PinAction action) {
        if (action instanceof PinAction.DigitClick) {
            boolean filled = !this.pinBuffer.append(((PinAction.DigitClick) action).getDigit());
            appendDigit(null);
            if (!filled) {
                return;
            }
            if (this.router.localStore.execute(this.pinBuffer.getString())) {
                this.saver.invoke(PinResult.Success.INSTANCE);
                this.pinBuffer.clear();
                appendDigit(null);
            } else {
                this.pinBuffer.clear();
                PinAttemptCounter.PinAttemptResult result = this.router.mapper.registerAttempt();
                if (result instanceof PinAttemptCounter.PinAttemptResult.Error) {
                    appendDigit(((PinAttemptCounter.PinAttemptResult.Error) result).getMessage());
                } else {
                    this.eventSink.openRoute("pin_attemps_exceed_sv");
                    this.router.repository.execute();
                }
            }
        } else if (action == PinAction.BackspaceClick.INSTANCE) {
            this.pinBuffer.deleteLast();
            appendDigit(null);
        }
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
