/*
 * Holds the eSIM-activation screen state. The constructor builds the initial
 * ActivateComponent.State from five translated strings and two null fields and exposes it as a
 * read-only StateFlow. A separate MessageScreen stream is exposed as a read-only SharedFlow; no
 * code here emits to either.
 */
package esim2;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import my.beeline.hub.data.models.selfservice.MessageScreen;

import kotlinx.coroutines.flow.FlowKt;

import navigation4.Router;

import app.viewmodel2.ScopedViewModel;

public final class ActivateEsimViewModel extends ScopedViewModel {
    public final Translator resources;
    public final MutableStateFlow<ActivateComponent.State> screenState;
    public final StateFlow<ActivateComponent.State> screenStateFlow;
    public final MutableSharedFlow<MessageScreen> cityStateStore;
    public final SharedFlow<MessageScreen> cityStateFlow;

    public ActivateEsimViewModel(Translator resources, Router navigator) {
        this.resources = resources;
        // The five keys are translated once, at construction; Localizations takes them by
        // position, so their order must match its constructor.
        this.screenState = StateFlowKt.MutableStateFlow(new ActivateComponent.State(
                new ActivateComponent.State.Localizations(
                        resources.translate("error"),
                        resources.translate("self_service.esim.activated.title"),
                        resources.translate("self_service.esim.activate.on_another_device.title"),
                        resources.translate("self_service.esim.activate.on_another_device.action"),
                        resources.translate("activate_esim")
                ),
                null,
                null
        ));
        this.screenStateFlow = FlowKt.asStateFlow(this.screenState);
        // With no replay and no buffer, an emit suspends until every current subscriber has taken
        // the value. A value emitted while nobody collects is not kept for later subscribers.
        this.cityStateStore = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.cityStateFlow = FlowKt.asSharedFlow(this.cityStateStore);
    }
}
