/*
 * Holds the welcome/login screen's state as a LoginView.State in a MutableStateFlow. It also
 * exposes a loading stream and a messages stream as read-only SharedFlows. The constructor does
 * all setup in order: it translates every label, builds the three join options, creates the
 * initial state and logs the "welcome_sv" event. It then resolves the stored telco environment and
 * writes its name into the state. Finally it launches two coroutines in the view-model scope, one
 * looking up the current account number and one checking number-purchase status, each receiving
 * this view model.
 */
package mobileid.login;

import agnostic.AgnosticAction;
import agnostic.JoinBeeline;

import app.analytics8.Event;
import app.design.component.VersionDescription;
import app.endpoint.Environment2;
import app.endpoint.UrlResolver;
import app.environment.Storage;
import app.network4.ApiErrorMapper;
import app.phone2.GetMyNumberHolder;
import app.selfservice.interactor.SelfServiceInteractor;
import app.viewmodel2.ScopedViewModel;

import callbacks.BoolConverter;

import compose2.SourceProvider;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.auth.AuthRepository;
import my.beeline.hub.feature.mobileid.api.OAuthLauncher;
import my.beeline.hub.feature.mobileid.api.UrlBuilder;

import navigation4.Router;

import app.presentation.NotificationStore;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import provider.Provider;

import app.screens3.ScreenNavigator;

import my.beeline.hub.metadata.PackageInfoService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tracking.AnalyticsTracker;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class LoginViewModel extends ScopedViewModel {

    public final Provider dispatchers;

    public final Translator resources;

    public final AuthRepository authRepository;

    public final Preferences preferences;

    public final GetMyNumberHolder navigation;

    public final Router sessionManager;

    public final SourceProvider deepLinkRouter;

    public final NotificationStore featureToggles;

    public final SelfServiceInteractor configRepository;

    public String phoneNumber;

    public final AnalyticsTracker analyticsTracker;

    public final ScreenNavigator eventBus;

    public final PackageInfoService deviceInfo;

    public final BoolConverter errorHandler;

    public final OAuthLauncher mobileIdApi;

    public final UrlBuilder mobileIdFlow;

    /**
     * Holds the LoginView.State shown by the screen. Updates go through compareAndSet loops so
     * that a concurrent change is not overwritten.
     */
    public final MutableStateFlow _uiState;

    /**
     * Has no replay and no buffer with BufferOverflow.SUSPEND, so an emit waits until every active
     * collector takes the value, and collectors that subscribe later miss earlier values.
     */
    public final MutableSharedFlow _mutableLoading;

    public final SharedFlow loading;

    /**
     * Configured like _mutableLoading (no replay, no buffer, suspending emit); messages is its
     * read-only view.
     */
    public final MutableSharedFlow _mutableMessages;

    public final SharedFlow messages;

    public LoginViewModel(
            GetMyNumberHolder navigation,
            ApiErrorMapper apiErrorMapper,
            Router sessionManager,
            AuthRepository authRepository,
            Preferences preferences,
            Translator resources,
            SelfServiceInteractor configRepository,
            PackageInfoService deviceInfo,
            AnalyticsTracker analyticsTracker,
            Provider dispatchers,
            ScreenNavigator eventBus,
            SourceProvider deepLinkRouter,
            NotificationStore featureToggles,
            UrlBuilder mobileIdFlow,
            BoolConverter errorHandler,
            Storage odpSettings,
            OAuthLauncher mobileIdApi
    ) {
        super();
        this.navigation = navigation;
        this.sessionManager = sessionManager;
        this.authRepository = authRepository;
        this.preferences = preferences;
        this.resources = resources;
        this.configRepository = configRepository;
        this.deviceInfo = deviceInfo;
        this.analyticsTracker = analyticsTracker;
        this.dispatchers = dispatchers;
        this.eventBus = eventBus;
        this.deepLinkRouter = deepLinkRouter;
        this.featureToggles = featureToggles;
        this.mobileIdFlow = mobileIdFlow;
        this.errorHandler = errorHandler;
        this.mobileIdApi = mobileIdApi;
        // Only the version name reaches the state; it is wrapped in a VersionDescription with a
        // null second argument.
        String version = deviceInfo.getVersionName();
        String.valueOf(deviceInfo.getVersionCode());
        VersionDescription version2 = new VersionDescription(version, null);
        String settings = resources.translate("");
        String toldCheckAccountButton = resources.translate("account_login");
        String toldButton = resources.translate("mobile_number_login");
        String disclaimerCheckbox = resources.translate("public_offert");
        String disclaimerTitle = resources.translate("join_my_beeline");
        String disclaimerCheckboxTitle = resources.translate("join_my_beeline_fttb");
        String disclaimerCheckboxTitleScnd = resources.translate("start.join.ls_router.action");
        String disclaimerCheckboxTitleBold = resources.translate("home_internet_activate");
        String disclaimerCheckboxTitleItalic = resources.translate("router_number_register");
        String disclaimerLinkedExtension = resources.translate("sim_card_in_another_device");
        String buyNumberTitle = resources.translate("login_view.bottom_sheet.continue_buy_number_title");
        String buyNumberButton = resources.translate("login_view.bottom_sheet.accept_buy_number_button");
        String buyNumberDisclaimerCancel = resources.translate("login_view.bottom_sheet.cancel_button");
        // Argument order differs from the order of the locals above. For example,
        // disclaimerCheckbox ("public_offert") is passed sixth, after disclaimerCheckboxTitleScnd,
        // so match each argument by position against the LocalizationText constructor.
        LoginView.State.LocalizationText localizationText = new LoginView.State.LocalizationText(
                toldCheckAccountButton,
                toldButton,
                disclaimerTitle,
                disclaimerCheckboxTitle,
                disclaimerCheckboxTitleScnd,
                disclaimerCheckbox,
                disclaimerCheckboxTitleBold,
                disclaimerCheckboxTitleItalic,
                disclaimerLinkedExtension,
                buyNumberTitle,
                buyNumberButton,
                buyNumberDisclaimerCancel
        );
        // Must run before initialState is built, since the join options are part of it.
        var actions = buildEntryOptions();
        // Starts with environment selection off, a null old-purchase flow, loading false, an empty
        // base URL (filled in just below), and both agreement checkboxes checked.
        LoginView.State initialState = new LoginView.State(
                version2, false, null, false, localizationText,
                "", actions,
                settings, true, true
        );
        this._uiState = StateFlowKt.MutableStateFlow(initialState);
        this._mutableLoading = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loading = FlowKt.asSharedFlow(this._mutableLoading);
        // Fires once per view-model construction, so recreating the view model logs the screen
        // view again.
        eventBus.logEvent(new Event(
                "welcome_sv",
                MapsKt.emptyMap()
        ));
        Environment2.TelcoEnvironment environment = Environment2.TelcoEnvironment.instance;
        // Loads the stored environment setting for the telco environment, finds the matching entry
        // with UrlResolver.findByUrl and keeps its name as the base URL shown in the state.
        String apiBaseUrl = UrlResolver.findByUrl(environment, odpSettings.load(environment)).getName();
        // Atomically replaces the base URL in the current UI state
        LoginView.State currentState;
        LoginView.State updatedState;
        // Rereads the state and rebuilds it until compareAndSet succeeds, so only the base-URL
        // field changes even if another writer updated the state between the read and the write.
        do {
            currentState = (LoginView.State) this._uiState.getValue();
            updatedState = currentState.copy(currentState.getVersion(), currentState.isEnvironmentSelectAvailable(), currentState.getCollectOldPurchaseFlow(), currentState.isLoading(), currentState.getLocalizationText(), apiBaseUrl, currentState.getJoinBeelineActions(), currentState.getJoinBeelineTitle(), currentState.isFirstAgreementChecked(), currentState.isSecondAgreementChecked());
        } while (!this._uiState.compareAndSet(currentState, updatedState));
        // Starts with the default start mode, so this and the next coroutine are scheduled right
        // away, while the constructor is still running. The lambda ignores its scope argument and
        // only passes the continuation on.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new GetCurrentAccountNumber(this).invoke(c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CheckNumberPurchaseStatus(this).invoke(c));
        this._mutableMessages = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.messages = FlowKt.asSharedFlow(this._mutableMessages);
    }

    /**
     * Returns three options in fixed order: smart SIM, buy number, and number transfer (MNP). Each
     * carries a translated title, a translated description, its AgnosticAction and a badge string,
     * which is "-50%" for MNP and empty for the other two.
     */
    public final ImmutableList<JoinBeeline> buildEntryOptions() {
        return ExtensionsKt.toImmutableList(
                ArraysKt.asList(
                        new JoinBeeline[]{
                                new JoinBeeline(resources.translate("self_service.buy_number.sim_detail.scan_button_title"), resources.translate("smart_sim_activate"), AgnosticAction.SMART_SIM, ""),
                                new JoinBeeline(resources.translate("choose_beeline_number"), resources.translate("choose_number_desc"), AgnosticAction.BUY_NUMBER, ""),
                                new JoinBeeline(resources.translate("starting_page.transfer_number.title"), resources.translate("welcome_from_other_operator"), AgnosticAction.MNP, "-50%")
                        }
                )
        );
    }

}
