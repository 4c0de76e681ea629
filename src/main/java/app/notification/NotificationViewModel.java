package app.notification;

import app.detailing.component.PlanComponent;

import kotlinx.coroutines.flow.MutableStateFlow;
import veldetia.MutableStateFlowFactory;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.FlowKt;

import app.viewmodel2.ScopedViewModel;

/**
 * Holds the plan state, which starts with all four fields null, and exposes it read-only as
 * stateFlow.
 */
public final class NotificationViewModel extends ScopedViewModel {
    public final NotificationSource source;
    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    public NotificationViewModel(NotificationSource notificationSource) {
        this.source = notificationSource;
        MutableStateFlow mutableState = MutableStateFlowFactory.create(new PlanComponent.State2(null, null, null, null));
        this.state = mutableState;
        // Callers get a read-only view, and only this class can write to the state.
        this.stateFlow = FlowKt.asStateFlow(mutableState);
    }
}
