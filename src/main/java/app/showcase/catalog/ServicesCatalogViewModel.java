/*
 * Drives the services catalogue screen by owning a MutableStateFlow of ChatBotLauncher.State,
 * which it publishes read-only as state and fills through coroutines launched in the
 * ScopedViewModel's scope. Construction seeds the state with translated labels, then starts a
 * catalogue load and a toggle observer, and retryClick starts another load. Clicks on services,
 * the catalogue toggle and the chat entry become tracker calls, a toggle on the observer, or
 * Router navigation.
 */
package app.showcase.catalog;

import app.viewmodel2.ScopedViewModel;
import my.beeline.hub.analytics.ShowcaseAnalytics;
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver;
import bellefen.ReportSink;
import catalog.CatalogServicesUseCase;
import app.services4.Service;
import android.net.Uri;
import chat.messages.OnlineChatBotScreen;
import navigation4.ViewUriScreen;
import showcase.shop.component.ChatBotLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import navigation4.Router;
import app.services3.ServiceAgreementChecker;
import app.showcase.categories.ShowcaseStateHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ServicesCatalogViewModel extends ScopedViewModel {
    public final CatalogServicesUseCase interactor;
    public final Router dispatcher;
    public final ShowcaseAnalytics tracker;
    public final ShowcaseCatalogStateObserver navigator;
    public final ReportSink analytics;
    /**
     * state is a read-only view over uiState, so its readers see every value written to uiState.
     */
    public final MutableStateFlow<ChatBotLauncher.State> uiState;
    public final StateFlow<ChatBotLauncher.State> state;
    public final ServiceAgreementChecker agreementChecker;
    public final ShowcaseStateHolder events;

    public ServicesCatalogViewModel(CatalogServicesUseCase catalogInteractor, Router router, ShowcaseAnalytics vitrinaScreen, ShowcaseCatalogStateObserver showcaseStateHolder, ReportSink reportSink, Translator translator, ServiceAgreementChecker agreementChecker, ShowcaseStateHolder events) {
        this.interactor = catalogInteractor;
        this.dispatcher = router;
        this.tracker = vitrinaScreen;
        this.navigator = showcaseStateHolder;
        this.analytics = reportSink;
        this.agreementChecker = agreementChecker;
        this.events = events;
        // Every label is translated once, when the view model is built. The arguments are
        // positional, so their order must match the State constructor.
        this.uiState = StateFlowKt.MutableStateFlow(new ChatBotLauncher.State(null, false, false, true, translator.translate("showcase.service.new.tag.text"), translator.translate("showcase.catalogue.services.title"), translator.translate("showcase.catalogue.support.title"), translator.translate("showcase.catalogue.chat.title"), translator.translate("showcase.catalogue.chat.subtitle"), translator.translate("catalog_chatbot_icon"), translator.translate("showcase.catalogue.services.error.title.text"), translator.translate("showcase.catalogue.services.error.subtitle.text"), translator.translate("showcase.catalogue.services.error.button.text")));
        this.state = FlowKt.asStateFlow(this.uiState);
        // Both coroutines receive this view model, so they are launched only after every field
        // above, uiState included, has been assigned.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCatalogServicesCoroutine(this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveTogglesSuspend(this));
    }

    /** Toggles the catalogue before a service of it is handled. */
    public final void clickCatalog() {
        // This only delegates to the observer held in navigator; no tracker call is made here.
        this.navigator.toggle();
    }

    /**
     * The click is reported to the tracker first, for partner and other services alike, before any
     * navigation.
     */
    public final void onClickService(Service service) {
        this.tracker.clickService(service.getAnalyticsEvent());
        // A partner service opens once its agreement check passes, else goes to the showcase's agreement sheet;
        // other services open at once (as app.services4.ServicesComponent treats partner services apart).
        if (service.isPartnerService()) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickSuspend(this, service));
        } else {
            openService(service);
        }
    }

    /**
     * The service link is parsed as a Uri and opened through the Router as a ViewUriScreen, which
     * is also the route non-partner clicks take at once.
     */
    public final void openService(Service service) {
        this.dispatcher.navigateTo(new ViewUriScreen(Uri.parse(service.getLink())));
    }

    public final void openChat() {
        // Opens the chat screen through the same Router that opens service links.
        this.dispatcher.navigateTo(new OnlineChatBotScreen(""));
    }

    public final void retryClick() {
        // Each call starts a new load coroutine, and nothing here cancels a load that is still
        // running, so repeated taps can run loads side by side.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCatalogServicesCoroutine(this));
    }
}
