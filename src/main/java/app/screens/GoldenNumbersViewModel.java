/*
 * View model for a number-choosing screen. It builds the initial UI state with translated labels,
 * exposes it read-only, sets up search event flows, and starts two coroutines on its scope as soon
 * as it is constructed. All fields are assigned before the launches, because the launched lambdas
 * receive this.
 */
package app.screens;

import my.beeline.hub.feature.buynumber.numbers.SearchGoldenNumbersUseCase;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import my.beeline.hub.feature.buynumber.BuyNumberAnalytics;
import app.numbers.repository.NumberRepository;
import app.viewmodel2.ScopedViewModel;
import java.util.List;
import localization.Translator;
import my.beeline.selfservice.entity.GoldenNumbers;

public final class GoldenNumbersViewModel extends ScopedViewModel {
    public final NumberRepository numbersRepository;
    public final BuyNumberAnalytics tariffRepository;
    public final SearchGoldenNumbersUseCase searchUseCase;
    /**
     * Created with no replay and no buffer, so an emitter suspends until a collector takes each
     * value.
     */
    public final MutableSharedFlow searchQueryFlow;
    public final MutableSharedFlow searchEvents;
    /**
     * Read-only view of searchEvents; collectors that subscribe late miss events emitted before
     * they joined.
     */
    public final SharedFlow searchResults;
    public long lastRequestId;
    public final MutableStateFlow searchState;
    /**
     * Read-only view of searchState for the UI; changes must go through searchState.
     */
    public final StateFlow uiState;
    public List<GoldenNumbers> goldenNumbers = CollectionsKt.emptyList();

    public GoldenNumbersViewModel(NumberRepository numberRepository, BuyNumberAnalytics tariffRepository, SearchGoldenNumbersUseCase searchUseCase, Translator translator) {
        this.numbersRepository = numberRepository;
        this.tariffRepository = tariffRepository;
        this.searchUseCase = searchUseCase;
        // The initial state uses translations for five keys: choose_number, search_number,
        // phone_number_hint, number_list and continue, each looked up once here.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new GoldenNumbersComponent.State2(false, false, null, null, new GoldenNumbersComponent.State2.LocalizationText(translator.translate("choose_number"), translator.translate("search_number"), translator.translate("phone_number_hint"), translator.translate("number_list"), translator.translate("continue")), "", "", false, -1));
        this.searchState = stateFlow;
        this.uiState = FlowKt.asStateFlow(stateFlow);
        this.searchQueryFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.searchEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.searchResults = FlowKt.asSharedFlow(this.searchEvents);
        this.lastRequestId = -1L;
        // Both coroutines run on the view model's scope with default start, so they are scheduled
        // right away during construction.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GenderLambda(this, null));
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MiddleNameLambda(this, null));
    }
}
