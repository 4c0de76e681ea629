/*
 * View model for the PIN creation screen. It publishes a PIN state with translated titles and
 * fresh indicator and keyboard states, keeps a PinBuilder for the digits entered, and logs a
 * screen-view analytics event once on construction. updateCodeLength copies the builder's current
 * length into the indicator of the published state.
 */
package pin3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.analytics8.Event;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.ui.auth.pin.domain.PinBuilder;
import app.mobileid.data.MobileIdSources;
import app.pin.keyboard.PinIndicatorState;
import app.pin.keyboard.PinKeyboardState;
import app.viewmodel2.ScopedViewModel;
import localization.Translator;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import pin.PinViewModel;

public final class PinCreateViewModel extends ScopedViewModel {
    public final Function1<String, Object> router;
    public final MutableStateFlow<PinViewModel.State> uiState;
    public final StateFlow<PinViewModel.State> state;
    public final PinBuilder pinBuffer;

    public PinCreateViewModel(MobileIdSources analytics, Translator strings, Function1<String, Object> router) {
        this.router = router;
        // The four trailing values set the forgot button text, error and biometric prompt to null
        // and loading to false.
        this.uiState = StateFlowKt.MutableStateFlow(new PinViewModel.State(strings.translate("access_code"), strings.translate("pin_action_create"), new PinIndicatorState(), new PinKeyboardState(), null, null, false, null));
        this.state = FlowKt.asStateFlow(this.uiState);
        this.pinBuffer = new PinBuilder();
        // The event carries the API's redirect URL under trace_id.
        Event event = new Event("pin_create_sv", MapsKt.mapOf(new Pair<>("trace_id", analytics.api.redirectUrl())));
        analytics.localSource.logEvent(event);
    }

    public final void updateCodeLength() {
        MutableStateFlow mutableStateFlow;
        Object value;
        PinViewModel.State pinState;
        // Retries until the indicator length is applied to the latest state
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
            pinState = (PinViewModel.State) value;
        } while (!mutableStateFlow.compareAndSet(value, pinState.copy(pinState.getToolbarTitle(), pinState.getTitle(), PinIndicatorState.copy$default(pinState.getPinIndicatorState(), this.pinBuffer.getLength()), pinState.getPinKeyboardState(), pinState.getForgotButtonText(), pinState.getError(), pinState.isLoading(), pinState.getBiometricPromptState())));
    }

    public static final class PinCreateDependencies {
        public final MobileIdSources analytics;
        public final Translator strings;

        public PinCreateDependencies(MobileIdSources analytics, Translator strings) {
            this.analytics = analytics;
            this.strings = strings;
        }
    }
}
