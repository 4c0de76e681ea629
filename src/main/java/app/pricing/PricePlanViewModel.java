package app.pricing;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import app.dashboard.weldetec.SolsaRixUiState;

import coroutines.CoroutineBuilders;

import weldetec.FmcOffersUseCase;

import veldetia.MutableStateFlow;
import veldetia.MutableStateFlowFactory;
import veldetia.StateFlow;

import mathutil.StateFlowConverter;

import my.beeline.hub.data.preferences.Preferences;

/**
 * Holds the offer UI state and shows it as a read-only flow.
 */
public final class PricePlanViewModel extends m0_2 {
    public final MutableStateFlow state;
    public final StateFlow uiState;

    public final Preferences preferences;
    public final FmcOffersUseCase repository;

    public PricePlanViewModel(Preferences preferences, FmcOffersUseCase fmcOffersUseCase) {
        this.preferences = preferences;
        this.repository = fmcOffersUseCase;
        MutableStateFlow mutableStateFlow = MutableStateFlowFactory.create(new SolsaRixUiState(0));
        this.state = mutableStateFlow;
        StateFlow stateFlow = StateFlowConverter.asReadOnly(mutableStateFlow);
        this.uiState = stateFlow;
        // The fetch starts at construction in the view model's scope, so it is cancelled when the
        // view model is cleared.
        CoroutineBuilders.runInScope(n0_2.a(this), null, new FmcOffersPreviewFetcher(this, null), 3);
    }
}
