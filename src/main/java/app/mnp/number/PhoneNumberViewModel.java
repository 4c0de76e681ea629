/*
 * Holds the state of the phone number step. The constructor looks up five localized strings,
 * builds the initial screen state from them, and exposes it as a read-only StateFlow over a
 * private MutableStateFlow. A second, read-only SharedFlow wraps a MutableSharedFlow for emitted
 * values. The repository and the analytics tracker are only stored here.
 */
package app.mnp.number;

import app.viewmodel2.ScopedViewModel;

import app.analytics.ProcessEventTracker;

import app.esim.portation.PortationRepository;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;

import localization.Translator;

public final class PhoneNumberViewModel extends ScopedViewModel {

    public final PortationRepository router;
    public final ProcessEventTracker analytics;
    public final MutableStateFlow stateFlow;
    public final StateFlow screenState;
    public final MutableSharedFlow effects;
    public final SharedFlow uiState;
    public boolean initialized;
    /** Set by the component before any action; sent as the flag of the process analytics events. */
    public boolean isNeedMnpCheck;

    public PhoneNumberViewModel(Translator translator, PortationRepository router, ProcessEventTracker analytics) {
        this.router = router;
        this.analytics = analytics;
        String mnpWithNumber = translator.translate("mnp_with_number");
        String sendSms = translator.translate("send_sms");
        String phoneNumberHeader = translator.translate("phone_number_header");
        String sendSmsToNumber = translator.translate("send_sms_to_number");
        String error = translator.translate("error");
        // The Localization constructor takes the texts in a different order from the lookups
        // above: error comes second and the header comes last, so the arguments here must follow
        // that constructor's order.
        PhoneNumberComponent.State.Localization localization = new PhoneNumberComponent.State.Localization(mnpWithNumber, error, sendSms, sendSmsToNumber, phoneNumberHeader);
        // Initial state: all three flags are false and both text fields are empty strings;
        // isPortableNumber and messageScreen take the State's defaults (false, null).
        stateFlow = StateFlowKt.MutableStateFlow(new PhoneNumberComponent.State(false, localization, "", false, false, "", false, null));
        screenState = FlowKt.asStateFlow(stateFlow);
        // With zero replay and zero extra buffer, an emit waits until every subscriber has
        // received the value, and a value emitted while nobody is collecting is dropped.
        effects = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        uiState = FlowKt.asSharedFlow(effects);
        initialized = true;
    }
}
