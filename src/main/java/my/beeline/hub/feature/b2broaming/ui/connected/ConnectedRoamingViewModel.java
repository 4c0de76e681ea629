/*
 * Holds the state of the connected-roaming details screen. It keeps five injected collaborators
 * and a MutableStateFlow of B2BConnectedRoamingServiceDetailsComponent.State that is seeded in the
 * constructor with translated texts. Outside readers get the read-only state view.
 * ConnectedRoamingDependencies groups the same five constructor arguments so a factory can pass
 * them as one object.
 */
package my.beeline.hub.feature.b2broaming.ui.connected;

import my.beeline.hub.sebdomain.order_factory.OrderInteractor;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

import app.providers.MainScreenProvider;

import app.data.remote.RoamingUseCases;

import navigation4.Router;

import app.viewmodel2.ScopedViewModel;

public final class ConnectedRoamingViewModel extends ScopedViewModel {
    /**
     * Mutable error details with no initial value, so both stay null until assigned.
     */
    public String errorMessage;
    public Integer errorCode;
    public final RoamingUseCases navigator;
    public final OrderInteractor analytics;
    public final MainScreenProvider interactor;
    public final Router scope;
    /**
     * Writable source of the screen state; state below is a read-only view of this same flow, so
     * anything written here is visible through state.
     */
    public final MutableStateFlow<B2BConnectedRoamingServiceDetailsComponent.State> mutableState;
    public final StateFlow<B2BConnectedRoamingServiceDetailsComponent.State> state;
    public final Translator resources;

    public ConnectedRoamingViewModel(Translator resources, RoamingUseCases navigator, OrderInteractor analytics, MainScreenProvider interactor, Router scope) {
        this.resources = resources;
        this.navigator = navigator;
        this.analytics = analytics;
        this.interactor = interactor;
        this.scope = scope;
        // Seed state: three false flags, one true flag, five nulls, and a Localization built from
        // four translation keys. The keys are looked up once here, so texts do not follow later
        // changes made in the Translator.
        mutableState = StateFlowKt.MutableStateFlow(new B2BConnectedRoamingServiceDetailsComponent.State(false, false, false, true, null, null, null, null, null,
                new B2BConnectedRoamingServiceDetailsComponent.State.Localization(resources.translate("disconnect"), resources.translate("uinotify.postpaid.roaming.error.title"),
                resources.translate("uinotify.postpaid.roaming.error.text"), resources.translate("cancel"))));
        // asStateFlow hides the mutation API, so collectors cannot write the state.
        state = FlowKt.asStateFlow(mutableState);
    }

    /**
     * Plain holder that mirrors the view model's constructor parameters one-to-one, in the same
     * order.
     */
    public static final class ConnectedRoamingDependencies {
        public final OrderInteractor analytics;
        public final MainScreenProvider interactor;
        public final RoamingUseCases navigator;
        public final Translator resources;
        public final Router scope;

        public ConnectedRoamingDependencies(Translator resources, RoamingUseCases navigator, OrderInteractor analytics, MainScreenProvider interactor, Router scope) {
            this.resources = resources;
            this.navigator = navigator;
            this.analytics = analytics;
            this.interactor = interactor;
            this.scope = scope;
        }
    }
}
