package buynumber.result;

import my.beeline.hub.feature.buynumber.result.CheckStatusUseCase;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import my.beeline.hub.feature.buynumber.BuyNumberAnalytics;

import my.beeline.hub.navigation.Router;

import app.viewmodel2.ScopedViewModel;

/**
 * Holds the result screen state. It starts in the Initial state, and stateFlow exposes that state
 * to collectors.
 */
public final class BuyNumberResultViewModel extends ScopedViewModel {
    public final BuyNumberAnalytics repository;
    public final CheckStatusUseCase useCase;
    public final Router router;
    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    public BuyNumberResultViewModel(BuyNumberAnalytics buyNumberAnalytics, CheckStatusUseCase checkStatusUseCase, Router router) {
        this.repository = buyNumberAnalytics;
        this.useCase = checkStatusUseCase;
        this.router = router;
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new BuyNumberScreenState.Initial(0));
        this.state = mutableState;
        // The flow wraps the same mutable state, so every write to state shows up on stateFlow.
        this.stateFlow = D9.d_2.f(mutableState);
    }
}
