/*
 * Holds the dependencies of the B2B service description screen and its screen state. The state
 * lives in one MutableStateFlow that is seeded with a default State when the object is built. It
 * is exposed twice: as the writable stateFlow and as the read-only state view of the same flow.
 * ViewModelParams carries the same six dependencies as one value, with each field named as in the
 * view model.
 */
package app.b2b.description;

import app.viewmodel2.ScopedViewModel;

import localization.Translator;

import my.beeline.hub.data.preferences.Preferences;

import my.beeline.hub.coredata.models.OfferData;

import my.beeline.hub.sebdomain.order_factory.OrderInteractor;

import app.providers.MainScreenProvider;

import app.di30.ParamProvider;

import navigation4.Router;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;

import valvono.di.B2BServiceDescriptionView;

public final class B2BServiceDescriptionViewModel extends ScopedViewModel {
    public final OrderInteractor serviceRepository;
    public final MutableStateFlow<B2BServiceDescriptionView.State> stateFlow;
    /**
     * Read-only view over stateFlow, not a copy: every value written to stateFlow is seen here,
     * but holders of this reference cannot write.
     */
    public final StateFlow<B2BServiceDescriptionView.State> state;
    public final Router balanceProvider;
    /**
     * offer, retryCount and orderId are the only mutable fields, and the constructor sets none of them.
     */
    public OfferData offer;
    public final Translator provider;
    public final Preferences preferences;
    public final MainScreenProvider analytics;
    public final ParamProvider router;
    /**
     * Starts at 0 as a Java int default until some caller assigns it.
     */
    public int retryCount;
    // Set by the create-order continuations; ConfirmServiceDisconnectionContinuation sends it back.
    public int orderId;

    /**
     * Arguments come in a different order from the field declarations; each is stored under the
     * field of the same name before the flow is created.
     */
    public B2BServiceDescriptionViewModel(Translator provider, Preferences preferences, OrderInteractor serviceRepository, MainScreenProvider analytics, ParamProvider router, Router balanceProvider) {
        this.provider = provider;
        this.preferences = preferences;
        this.serviceRepository = serviceRepository;
        this.analytics = analytics;
        this.router = router;
        this.balanceProvider = balanceProvider;
        // Starts from the all-defaults State, so stateFlow is never empty before the first update.
        B2BServiceDescriptionView.State initialState = new B2BServiceDescriptionView.State();
        MutableStateFlow<B2BServiceDescriptionView.State> stateFlow = StateFlowKt.MutableStateFlow(initialState);
        this.stateFlow = stateFlow;
        // Both fields wrap one flow, so readers of state and writers of stateFlow share a single
        // current value.
        this.state = FlowKt.asStateFlow(stateFlow);
    }

    /**
     * Bundles the six constructor arguments of the view model so they can travel as one value; the
     * fields keep the view model's names.
     */
    public static final class ViewModelParams {
        public final Translator provider;
        public final Preferences preferences;
        public final OrderInteractor serviceRepository;
        public final MainScreenProvider analytics;
        public final ParamProvider router;
        public final Router balanceProvider;

        /**
         * The translator argument is stored as provider and analyticsService as analytics, so the
         * fields line up with the view model's own.
         */
        public ViewModelParams(Translator translator, Preferences preferences, OrderInteractor serviceRepository, MainScreenProvider analyticsService, ParamProvider router, Router balanceProvider) {
            this.provider = translator;
            this.preferences = preferences;
            this.serviceRepository = serviceRepository;
            this.analytics = analyticsService;
            this.router = router;
            this.balanceProvider = balanceProvider;
        }
    }
}
