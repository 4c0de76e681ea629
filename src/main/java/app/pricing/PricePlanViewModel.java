/*
 * View model of the price plan screen. It holds UI state in a MutableStateFlow that is exposed
 * read-only as uiState. On construction it starts fetching the offers preview in its view model
 * scope through FmcOffersPreviewFetcher.
 */
package app.pricing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.dashboard.weldetec.SolsaRixUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import weldetec.FmcOffersUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.FlowKt;

import my.beeline.hub.data.preferences.Preferences;

public final class PricePlanViewModel extends ViewModel {
    public final MutableStateFlow state;
    public final StateFlow uiState;

    public final Preferences preferences;
    public final FmcOffersUseCase repository;

    public PricePlanViewModel(Preferences preferences, FmcOffersUseCase fmcOffersUseCase) {
        this.preferences = preferences;
        this.repository = fmcOffersUseCase;
        // The state starts as a new SolsaRixUiState, so collectors have a value before the fetch
        // finishes.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new SolsaRixUiState());
        this.state = mutableStateFlow;
        // uiState is a read-only view of the same flow, so only code that holds state can change
        // the value.
        StateFlow stateFlow = FlowKt.asStateFlow(mutableStateFlow);
        this.uiState = stateFlow;
        FmcOffersPreviewFetcher fetcher = new FmcOffersPreviewFetcher(this);
        Function2<CoroutineScope, Continuation<? super Unit>, Object> fetch = (scope, continuation) -> fetcher.fetchOffersPreview(continuation);
        // The launch runs last, so every field and flow is set before the coroutine that received
        // this can start. viewModelScope cancels the fetch when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fetch);
    }
}
