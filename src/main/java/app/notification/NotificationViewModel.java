/*
 * View model that owns a PlanComponent.State and exposes it as a read-only StateFlow over the same
 * mutable flow, so writes to state are seen by stateFlow readers. It starts with all four state
 * fields null and stores the injected NotificationSource.
 */
package app.notification;

import app.detailing.component.PlanComponent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.FlowKt;

import app.viewmodel2.ScopedViewModel;

public final class NotificationViewModel extends ScopedViewModel {
    public final NotificationSource source;
    public final MutableStateFlow<PlanComponent.State> state;
    public final StateFlow<PlanComponent.State> stateFlow;

    public NotificationViewModel(NotificationSource notificationSource) {
        this.source = notificationSource;
        MutableStateFlow<PlanComponent.State> mutableState = StateFlowKt.MutableStateFlow(new PlanComponent.State(null, null, null, null));
        this.state = mutableState;
        this.stateFlow = FlowKt.asStateFlow(mutableState);
    }
}
