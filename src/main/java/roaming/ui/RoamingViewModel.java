package roaming.ui;

import app.analytics.ImmutableList;
import app.collections3.AnalyticsParams;
import app.data.remote.RoamingUseCases;
import app.screens3.ScreenNavigator;
import app.viewmodel2.ScopedViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import navigation4.Router;
import kotlinx.collections.immutable.PersistentList;
import roaming.ConnectedServicesContract;
import my.beeline.hub.feature.header.api.HeaderComponent.ComponentFactory;
import kotlinx.coroutines.BuildersKt;
import util.vector.Vector;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the roaming screen state in a flow and exposes it read-only as uiState.
 */
public final class RoamingViewModel extends ScopedViewModel {
    public ArrayList countries;
    public final Translator strings;
    public final RoamingUseCases repository;
    public final Router navigator;
    public final ScreenNavigator analytics;
    public final MutableStateFlow mutableState;
    public final StateFlow uiState;

    public static final class Dependencies {
        public final Translator strings;
        public final RoamingUseCases repository;
        public final Router navigator;
        public final ScreenNavigator analytics;

        public Dependencies(Translator strings, RoamingUseCases repository,
                            Router navigator, ScreenNavigator analytics) {
            this.strings = strings;
            this.repository = repository;
            this.navigator = navigator;
            this.analytics = analytics;
        }
    }

    public RoamingViewModel(Translator strings, RoamingUseCases repository, Router navigator, ScreenNavigator analytics) {
        this.strings = strings;
        this.repository = repository;
        this.navigator = navigator;
        this.analytics = analytics;
        String roaming = strings.translate("roaming");
        List services = ComponentFactory.listOf(new ConnectedServicesContract.ServiceAvailability[] {
                ConnectedServicesContract.ServiceAvailability.AVAILABLE,
                ConnectedServicesContract.ServiceAvailability.CONNECTED
        });
        PersistentList availability = Vector.Companion.toItemList(services);
        PersistentList tabs = Vector.Companion.toItemList(ComponentFactory.listOf(new String[] {
                strings.translate("b2b.unit.roaming.list"),
                strings.translate("b2b.unit.roaming.connected")
        }));
        ConnectedServicesContract.State.Localization localization = new ConnectedServicesContract.State.Localization(tabs,
                strings.translate("b2b.unit.roaming.choosecountry"),
                strings.translate("b2b.unit.roaming.country"),
                strings.translate("b2b.unit.roaming.choosecountry.inlist"),
                strings.translate("b2b.unit.roaming.search"),
                strings.translate("b2b.unit.roaming.costtext"));
        // Starts with the roaming title, both availability filters and all optional fields null;
        // the localized strings are fixed at construction.
        this.mutableState = StateFlowKt.MutableStateFlow(new ConnectedServicesContract.State(roaming, availability, false, false, false, false, null, null, null, null, null, null, null, null, localization));
        uiState = FlowKt.asStateFlow(mutableState);
        analytics.track(new ImmutableList("B2B_mobile_roaming_services_opened",
                AnalyticsParams.INSTANCE));
        MutableStateFlow state = this.mutableState;
        ConnectedServicesContract.State current;
        // The compare-and-set loop retries until no concurrent update slipped in between read and
        // write, so no other change is lost.
        do { current = (ConnectedServicesContract.State)state.getValue(); } while (!state.compareAndSet(current, ConnectedServicesContract.State.copy(current, true, false, false, null, null, null, null, null, null, null, null, 32763)));
        // Loading runs in the view model scope, after the state was already switched by the update
        // above.
        BuildersKt.launch(scope, null, null, new LoadNotificationCoroutine(this, null), 3);
    }

}
