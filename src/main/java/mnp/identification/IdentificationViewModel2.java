/*
 * View model holding MnpStartUseCase and the ScreenNavigator, with loading state as a read-only
 * StateFlow starting at false and one-off events as a read-only SharedFlow, backed by the mutable
 * loadingFlow and eventsFlow.
 */
package mnp.identification;

import app.screens3.ScreenNavigator;

import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;


public final class IdentificationViewModel2 extends ScopedViewModel {
    public final MnpStartUseCase identificationUseCase;
    public final ScreenNavigator navigator;
    public final MutableStateFlow loadingFlow;
    public final StateFlow loading;
    public final FlowCollector eventsFlow;
    public final SharedFlow events;

    public IdentificationViewModel2(MnpStartUseCase identificationUseCase, ScreenNavigator navigator) {
        this.identificationUseCase = identificationUseCase;
        this.navigator = navigator;
        Boolean bool = Boolean.FALSE;
        this.loadingFlow = StateFlowKt.MutableStateFlow(bool);
        // The read-only view reflects every value set on loadingFlow; changes go through
        // loadingFlow.
        this.loading = FlowKt.asStateFlow(this.loadingFlow);
        // No replay and no buffer with SUSPEND: emit waits until every current subscriber takes
        // the value, and with no subscribers the value is dropped.
        this.eventsFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = FlowKt.asSharedFlow((MutableSharedFlow) this.eventsFlow);
    }
}
