/*
 * Holds the state of the roaming product-details screen. It keeps five injected collaborators,
 * optional offer and error values, and a MutableStateFlow of ProductDetailsView.State that is
 * seeded with a translated "connect" label. The flow is exposed read-only through state.
 * setLoading rewrites only the confirm-connection status inside that flow.
 * ProductDetailsDependencies bundles the same five constructor arguments for the factory.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails;

import my.beeline.hub.sebdomain.order_factory.OrderInteractor;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

import my.beeline.hub.coredata.models.BlsOffer;

import app.providers.MainScreenProvider;

import app.data.remote.RoamingUseCases;

import navigation4.Router;

import app.viewmodel2.ScopedViewModel;

public final class ProductDetailsViewModel extends ScopedViewModel {
    /**
     * Starts null and is not set in this class.
     */
    public BlsOffer offer;
    public Integer errorCode;
    public final RoamingUseCases navigator;
    public final OrderInteractor analytics;
    public final MainScreenProvider interactor;
    public final Router scope;
    /**
     * Writable backing flow; state reads from this same flow, so every successful compareAndSet
     * here is seen by its collectors.
     */
    public final MutableStateFlow<ProductDetailsView.State> mutableState;
    public final StateFlow<ProductDetailsView.State> state;
    public final Translator resources;

    public ProductDetailsViewModel(Translator resources, RoamingUseCases navigator, OrderInteractor analytics, MainScreenProvider interactor, Router scope) {
        this.resources = resources;
        this.navigator = navigator;
        this.analytics = analytics;
        this.interactor = interactor;
        this.scope = scope;
        // Following the order that copy uses, the seed has isLoading false, both status-screen
        // flags false, hideBottomSheet false and isAppBarVisible true. The connection status is
        // LOADING, and the app-bar text, product data, bottom-sheet data and status-screen data
        // are all null.
        mutableState = StateFlowKt.MutableStateFlow(new ProductDetailsView.State(new ProductDetailsView.State.Localization(resources.translate("connect")), false, false, false, false, true, ProductDetailsView.ConfirmConnectionStatus.LOADING,
                null, null, null, null));
        // asStateFlow gives callers a view they cannot write to.
        state = FlowKt.asStateFlow(mutableState);
    }

    // Switches the state to loading, retrying until the compare-and-set succeeds.
    public final void setLoading() {
        // Every other field is copied from the value just read, and only the connection status is
        // set to LOADING; isLoading keeps its old value. The loop re-reads the flow each time. If
        // another writer changes the state between getValue and compareAndSet, the CAS fails and
        // the copy is rebuilt from the newer value, so that writer's change is not lost.
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.mutableState;
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                ((ProductDetailsView.State) value).copy(((ProductDetailsView.State) value).getLocalization(), ((ProductDetailsView.State) value).isLoading(), ((ProductDetailsView.State) value).getShowStatusScreen(), ((ProductDetailsView.State) value).getShowSuccessStatusScreen(), ((ProductDetailsView.State) value).getHideBottomSheet(), ((ProductDetailsView.State) value).isAppBarVisible(), ProductDetailsView.ConfirmConnectionStatus.LOADING, ((ProductDetailsView.State) value).getAppBarText(), ((ProductDetailsView.State) value).getProductData(), ((ProductDetailsView.State) value).getConfirmActionBottomSheetData(), ((ProductDetailsView.State) value).getStatusScreenData())));
    }

    /**
     * Value holder that mirrors the view model's constructor parameters, in the same order, so one
     * object can carry them into the factory.
     */
    public static final class ProductDetailsDependencies {
        public final OrderInteractor analytics;
        public final MainScreenProvider interactor;
        public final RoamingUseCases navigator;
        public final Translator resources;
        public final Router scope;

        public ProductDetailsDependencies(Translator resources, RoamingUseCases navigator, OrderInteractor analytics, MainScreenProvider interactor, Router scope) {
            this.resources = resources;
            this.navigator = navigator;
            this.analytics = analytics;
            this.interactor = interactor;
            this.scope = scope;
        }
    }
}
