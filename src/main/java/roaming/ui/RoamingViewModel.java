/*
 * Holds the roaming screen's state in a MutableStateFlow and exposes it read-only as uiState. The
 * constructor builds the initial state from translated strings: the app bar title, two tab titles
 * and the localization texts, with two pages for available and connected services. It then logs a
 * screen-opened analytics event, sets the boolean in the third state position to true with a
 * compare-and-set loop, and launches LoadNotificationCoroutine in the view model's scope. As a
 * result, that flag is already true before the coroutine runs.
 */
package roaming.ui;

import app.analytics8.Event;
import app.data.remote.RoamingUseCases;
import app.screens3.ScreenNavigator;
import app.viewmodel2.ScopedViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import navigation4.Router;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.CoroutineStart;
import roaming.ConnectedServicesContract;
import kotlinx.coroutines.BuildersKt;
import roaming.Country2;

import java.util.ArrayList;
import java.util.List;

public final class RoamingViewModel extends ScopedViewModel {
    public ArrayList<Country2> countries;
    public final Translator strings;
    public final RoamingUseCases repository;
    public final Router navigator;
    public final ScreenNavigator analytics;
    public final MutableStateFlow<ConnectedServicesContract.State> mutableState;
    /**
     * Read-only view over mutableState. Collectors see each value set on the underlying flow.
     */
    public final StateFlow<ConnectedServicesContract.State> uiState;

    /**
     * Groups the four collaborators so they can be passed as one object. RoamingViewModelFactory
     * hands it to each DefaultB2BRoamingComponent it creates.
     */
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
        // There are two page kinds, available first and connected second. The tab titles below
        // follow the same order, so index 0 pairs the list title with AVAILABLE.
        List services = CollectionsKt.listOf(new ConnectedServicesContract.ServiceAvailability[] {
                ConnectedServicesContract.ServiceAvailability.AVAILABLE,
                ConnectedServicesContract.ServiceAvailability.CONNECTED
        });
        PersistentList availability = ExtensionsKt.toPersistentList(services);
        // The tab titles are translated once, here, so later locale changes do not reach this
        // state.
        PersistentList tabs = ExtensionsKt.toPersistentList(CollectionsKt.listOf(new String[] {
                strings.translate("b2b.unit.roaming.list"),
                strings.translate("b2b.unit.roaming.connected")
        }));
        // The localization receives the tab titles first, then five translated texts.
        ConnectedServicesContract.State.Localization localization = new ConnectedServicesContract.State.Localization(tabs,
                strings.translate("b2b.unit.roaming.choosecountry"),
                strings.translate("b2b.unit.roaming.country"),
                strings.translate("b2b.unit.roaming.choosecountry.inlist"),
                strings.translate("b2b.unit.roaming.search"),
                strings.translate("b2b.unit.roaming.costtext"));
        // In the initial state the title and pages are set, all four booleans are false, and the
        // eight data fields are null until loading fills them.
        this.mutableState = StateFlowKt.MutableStateFlow(new ConnectedServicesContract.State(roaming, availability, false, false, false, false, null, null, null, null, null, null, null, null, localization));
        uiState = FlowKt.asStateFlow(mutableState);
        // Logged once per view model, at construction, with an empty parameter map.
        analytics.logEvent(new Event("B2B_mobile_roaming_services_opened",
                MapsKt.emptyMap()));
        MutableStateFlow<ConnectedServicesContract.State> state = this.mutableState;
        ConnectedServicesContract.State current;
        // Copies every field of the current state except the third, which becomes true.
        // compareAndSet retries if another writer replaced the value in between, so no concurrent
        // update is overwritten.
        do { current = state.getValue(); } while (!state.compareAndSet(current, new ConnectedServicesContract.State(current.getAppBarText(), current.getPages(), true, current.isConnectedServicesLoading(), current.isLoadingCountries(), current.getShowConnectedPage(), current.getRoamingData(), current.getCountries(), current.getSelectedCountryName(), current.getSelectedCountryCode(), current.getAvailableProducts(), current.getNotificationData(), current.getConnectedServices(), current.getConnectedServicesNotificationData(), current.getLocalization())));
        // Launched last, so the coroutine starts from the state that was already updated. It
        // receives this view model.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotificationCoroutine(this));
    }

}
