/*
 * View model for the message screen: it holds the Router and the two use cases, and exposes
 * read-only views of its UI state and of its one-shot events. The initial state is filled with
 * translated captions, including a list of five step texts.
 */
package mnp.message;

import kotlin.collections.CollectionsKt;

import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import localization.Translator;


import navigation4.Router;

public final class MnpFaceViewModel extends ScopedViewModel {
    public final SharedFlow eventFlow;
    public final MutableSharedFlow events;
    /**
     * Read-only StateFlow over stateFlow; only this class can change the state.
     */
    public final StateFlow effects;
    public final ProcessStatusUseCase params;
    public final EsimCertificateUseCase repository;
    public final Router router;
    public final MutableStateFlow stateFlow;

    public MnpFaceViewModel(Router router, ProcessStatusUseCase processStatusUseCase, EsimCertificateUseCase esimCertificateUseCase, Translator translator) {
        this.router = router;
        this.params = processStatusUseCase;
        this.repository = esimCertificateUseCase;
        this.stateFlow = StateFlowKt.MutableStateFlow(new MessageComponent.State(null, false, translator.translate("to_main"), translator.translate("order_registered"), "", translator.translate("mnp_next_step"), CollectionsKt.listOf(new String[]{translator.translate("wait_courier_with_sim_card"), translator.translate("mnp_sms_accept"), translator.translate("wait_10_min_while_transfer_to_beeline"), translator.translate("install_sim_card_in_phone"), translator.translate("welcome_to_bright_side")})));
        this.effects = FlowKt.asStateFlow(this.stateFlow);
        // No replay and no buffer with SUSPEND: emit waits until every current subscriber takes
        // the event, and events emitted while nobody subscribes are dropped.
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = sharedFlow;
        this.eventFlow = FlowKt.asSharedFlow(sharedFlow);
    }
}
