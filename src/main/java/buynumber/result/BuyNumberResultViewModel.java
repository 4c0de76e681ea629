/*
 * Holds the buy-number result screen's analytics, status and router dependencies, together with
 * its observable screen state. The state starts as a ScreenState built with false and two nulls.
 * The mutable flow takes writes inside this object, while stateFlow gives observers a read-only
 * view of that same flow.
 */
package buynumber.result;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import my.beeline.hub.feature.buynumber.BuyNumberAnalytics;

import my.beeline.hub.navigation.Router;

import app.viewmodel2.ScopedViewModel;

public final class BuyNumberResultViewModel extends ScopedViewModel {
    public final BuyNumberAnalytics repository;
    public final StatusRepository useCase;
    public final Router router;
    public final MutableStateFlow<BuyNumberResultContract.ScreenState> state;
    public final StateFlow<BuyNumberResultContract.ScreenState> stateFlow;

    public BuyNumberResultViewModel(BuyNumberAnalytics buyNumberAnalytics, StatusRepository checkStatusUseCase, Router router) {
        this.repository = buyNumberAnalytics;
        this.useCase = checkStatusUseCase;
        this.router = router;
        MutableStateFlow<BuyNumberResultContract.ScreenState> mutableState = StateFlowKt.MutableStateFlow(new BuyNumberResultContract.ScreenState(false, null, null));
        this.state = mutableState;
        // Both fields wrap one flow, so any value set on state is seen at once through stateFlow.
        this.stateFlow = FlowKt.asStateFlow(mutableState);
    }
}
