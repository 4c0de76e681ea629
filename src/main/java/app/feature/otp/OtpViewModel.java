/*
 * View model for the OTP screen that keeps a mutable screen state and a stream of one-shot events.
 * It exposes each of them only as a read-only view. The first state holds false, a localization
 * made from four translated keys and an empty string, and two empty strings.
 */
package app.feature.otp;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.analytics.ProcessEventTracker;

import localization.Translator;

import my.beeline.selfservice.data.PortationData;

import app.esim.portation.PortationRepository;

import app.viewmodel2.ScopedViewModel;

public final class OtpViewModel extends ScopedViewModel {
    /**
     * portationData is not final and is not set here, so it is null until something assigns it.
     */
    public PortationData portationData;
    public final Translator translator;
    public final OtpUseCase otpUseCase;
    public final ProcessEventTracker eventTracker;
    public final PortationRepository esimRepository;
    public final MutableStateFlow state;
    public final StateFlow uiState;
    public final MutableSharedFlow eventsChannel;
    public final SharedFlow events;

    public OtpViewModel(Translator translator, OtpUseCase otpUseCase, ProcessEventTracker eventTracker, PortationRepository portationRepository) {
        this.translator = translator;
        this.otpUseCase = otpUseCase;
        this.eventTracker = eventTracker;
        this.esimRepository = portationRepository;
        // The four texts are translated once, at construction, and kept as fixed strings in the
        // first state.
        this.state = StateFlowKt.MutableStateFlow(new OtpComponent.State(false,
                new OtpComponent.State.Localization(translator.translate("confirmation_code"), translator.translate("error"), translator.translate("sent_sms_code"), translator.translate("sms_error"), ""),
                "", ""));
        // uiState and events are read-only views, so only code holding state or eventsChannel can
        // push new values.
        this.uiState = FlowKt.asStateFlow(this.state);
        // With no replay, no extra buffer and SUSPEND on overflow, emit waits until every current
        // collector has taken the event. An event emitted while nobody collects is lost.
        this.eventsChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = FlowKt.asSharedFlow(this.eventsChannel);
    }
}
