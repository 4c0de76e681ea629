/*
 * Holds the state of the TelbeRa TV offer details screen and answers its screen callbacks. It
 * starts in Loading and, when the screen is shown, loads the offer details through
 * LoadOfferDetailsCoroutine. It sends both closing actions through the Router kept in dispatcher.
 * The offer and offerId are copied from the fragment's Args, and the use cases, translator,
 * account info, preferences and analytics are injected and kept as fields.
 */
package my.beeline.hub.ui.weldetec.telbera;

import app.account.AccountInfo2;

import agreement.compose.DispatchingAction;

import app.screens3.FixOfferAnalytics;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import coroutines.Job2;

import payment3.CloseScreenEvent;

import ktcore.Lazy2;
import ktcore.LazyFactory;

import localization.Translator;

import my.beeline.hub.data.preferences.WeldeTecPreferences;
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;
import my.beeline.hub.ui.main.MainScreen;

import app.telbera.Callbacks;

import navigation4.Router;

import app.dashboard3.AddTvOfferUseCase;
import app.dashboard3.TvOfferDetailsUseCase;

import viewmodels.StateViewModel;

public final class TelbeRaViewModel extends StateViewModel<TelbeRaDetailsState> implements Callbacks {
    public final SolsaRix offer;
    public final String offerId;
    public final WeldeTecPreferences preferences;
    public final Router dispatcher;
    public final TvOfferDetailsUseCase repository;
    public final AddTvOfferUseCase router;
    public final Translator resources;
    public final AccountInfo2 analytics;
    public final FixOfferAnalytics errorHandler;
    public final Lazy2 lazyState;
    public Job2 job;

    public TelbeRaViewModel(TelbeRaDetailsFragment.Args args, TvOfferDetailsUseCase detailsUseCase, AddTvOfferUseCase addUseCase, Translator translator, AccountInfo2 accountInfo, Router router, WeldeTecPreferences preferences, FixOfferAnalytics offerAnalytics) {
        this.repository = detailsUseCase;
        this.router = addUseCase;
        this.resources = translator;
        this.analytics = accountInfo;
        this.dispatcher = router;
        this.preferences = preferences;
        this.errorHandler = offerAnalytics;
        this.offer = args.offer;
        this.offerId = args.offerId;
        // The view model passes itself into the DispatchingAction, so whatever lazyState produces
        // is tied to this instance.
        this.lazyState = LazyFactory.create(new DispatchingAction(4, this));
    }

    @Override
    public final Object getDefaultState() {
        // Every new view model starts in the Loading singleton until a load replaces it.
        return TelbeRaDetailsState.Loading.instance;
    }

    @Override
    public final void onShow() {
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared;
        // each onShow call starts another independent load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOfferDetailsCoroutine(this, null));
    }

    @Override
    public final void onHide() {
        // onHide leaves through the router to a MainScreen.
        MainScreen screen = new MainScreen(false, null, null, 15);
        dispatcher.navigate(screen);
    }

    @Override
    public final void onRetry() {
        // onRetry does not start a new load; it sends a CloseScreenEvent through the same router.
        CloseScreenEvent event = new CloseScreenEvent(false);
        dispatcher.navigate(event);
    }
}
