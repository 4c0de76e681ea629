/*
 * View model that publishes a State through the read-only favoritesFlow, keeps separate loading
 * and error flags as flows, and starts LoadElroVexJob in scope as soon as it is built. The
 * injected interactor, repository, mapper, preferences store and router are only stored here.
 */
package app.velvivia.mypayments;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;

import my.beeline.hub.coredata.models.ImmutableList;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;

import screens.NamedScreen;

import app.viewmodel2.ScopedViewModel;

import navigation4.Router;

import localization.Translator;

import kotlinx.coroutines.BuildersKt;

import payments.PaymentsInteractor;

public final class MyPaymentsViewModel extends ScopedViewModel {

    public final PaymentsInteractor interactor;

    public final DorteDorRepository dorteDorRepository;

    public final NamedScreen paymentsMapper;

    public final RetryServiceInteractor preferencesStore;

    public final Router sessionState;

    public final MutableStateFlow favoritesState;
    public final StateFlow favoritesFlow;

    public final MutableStateFlow isLoading;
    public final MutableStateFlow hasError;

    public MyPaymentsViewModel(PaymentsInteractor paymentsInteractor, DorteDorRepository dorteDorRepository, NamedScreen namedScreen, RetryServiceInteractor retryServiceInteractor, Router router, Translator translator) {
        this.interactor = paymentsInteractor;
        this.dorteDorRepository = dorteDorRepository;
        this.paymentsMapper = namedScreen;
        this.preferencesStore = retryServiceInteractor;
        this.sessionState = router;
        // The initial State uses the translated my_favorite_payments and no_favoritepayments_text
        // strings, false for both flags and an ImmutableList built from null.
        MutableStateFlow mutableStateFlowCreate = StateFlowKt.MutableStateFlow(new MyPaymentsActions.State(translator.translate("my_favorite_payments"), translator.translate("no_favoritepayments_text"), false, new ImmutableList<>(null), false));
        this.favoritesState = mutableStateFlowCreate;
        this.favoritesFlow = FlowKt.asStateFlow(mutableStateFlowCreate);
        this.isLoading = StateFlowKt.MutableStateFlow(false);
        this.hasError = StateFlowKt.MutableStateFlow(false);
        // The job starts last, after every field is assigned, because it is handed this view model
        // and runs in its scope.
        BuildersKt.launch$default(scope, null, null, new LoadElroVexJob(this, null), 3, null);
    }

}
