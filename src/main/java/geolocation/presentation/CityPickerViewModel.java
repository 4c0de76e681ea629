/*
 * Holds the city picker screen's state in a mutable state flow and exposes it read-only. The
 * constructor reads the stored geolocation name, translates the default city values and screen
 * texts, builds the first state, then launches LoadCitiesCoroutine on the view model's scope.
 * Later calls replace the whole state: onSearchChange swaps in a new query, selectCity writes the
 * city to the geolocation store before marking it selected, and onBackClick hands navigation to
 * the router.
 */
package geolocation.presentation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import app.device3.TokenProvider;

import navigation4.Router;

import app.feature.geolocation.ContactsFetcher;

import app.geolocation2.GeolocationStore;

import geolocation.CityGeolocationComponent;

import app.viewmodel2.ScopedViewModel;

public final class CityPickerViewModel extends ScopedViewModel {

    public final ContactsFetcher cityRepository;
    public final Router userSession;
    public final TokenProvider analytics;
    public final Translator strings;
    public final GeolocationStore preferencesStore;
    /**
     * Single source of the screen state; every update builds a new State from the current one
     * instead of changing it in place.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Read-only view of stateFlow through asStateFlow, so observers can collect the state but
     * cannot set it.
     */
    public final StateFlow stateHolder;

    /**
     * Bundles the same five dependencies the view model's constructor takes, in the same order.
     */
    public static final class CityPickerParams {
        public final ContactsFetcher repository;
        public final Router session;
        public final TokenProvider analytics;
        public final Translator strings;
        public final GeolocationStore preferences;

        public CityPickerParams(
                ContactsFetcher repository,
                Router session,
                TokenProvider analytics,
                Translator strings,
                GeolocationStore preferences
        ) {
            this.repository = repository;
            this.session = session;
            this.analytics = analytics;
            this.strings = strings;
            this.preferences = preferences;
        }
    }

    public CityPickerViewModel(
            ContactsFetcher cityRepository,
            Router userSession,
            TokenProvider analytics,
            Translator strings,
            GeolocationStore preferencesStore
    ) {
        this.cityRepository = cityRepository;
        this.userSession = userSession;
        this.analytics = analytics;
        this.strings = strings;
        this.preferencesStore = preferencesStore;

        // The current and the saved city both start as the same stored geolocation name, read
        // twice from the store.
        String currentCity = preferencesStore.getGeolocationName();
        String savedCity = preferencesStore.getGeolocationName();
        // The first three texts are the default city's name, code and shop slug, taken from
        // translations, not from the store.
        String defaultCityName = strings.translate("lifestyle.default_city.name");
        String defaultCityCode = strings.translate("lifestyle.default_city.code");
        String defaultShopSlug = strings.translate("lifestyle.default_city.shopSlug");
        // Java arguments are positional, so these 15 translated strings must follow the
        // GeolocationTexts constructor's parameter order.
        CityGeolocationComponent.GeolocationTexts texts = new CityGeolocationComponent.GeolocationTexts(
                defaultCityName,
                defaultCityCode,
                defaultShopSlug,
                strings.translate("location.select_city.title"),
                strings.translate("location.select_city.selected"),
                strings.translate("location.select_city.search_placeholder"),
                strings.translate("location.confirm_city.title.android"),
                strings.translate("location.confirm_city.change"),
                strings.translate("location.confirm_city.confirm"),
                strings.translate("location.city.display.android"),
                strings.translate("settings_city"),
                strings.translate("location.autodetect.title"),
                strings.translate("location.autodetect.description"),
                strings.translate("location.cancel"),
                strings.translate("location.share")
        );
        // 0x15 is the default-argument mask of the state constructor (isLoading keeps its default, false)
        stateFlow = StateFlowKt.MutableStateFlow(new CityGeolocationComponent.State(
                false,
                (0x15 & 2) != 0 ? null : currentCity,
                null,
                (0x15 & 8) != 0 ? null : savedCity,
                // bit 16 of the mask: the search query takes its default, the empty query (which
                // lists every city)
                "",
                texts
        ));
        stateHolder = FlowKt.asStateFlow(stateFlow);

        // Launched with default start, so city loading is scheduled at once and the constructor
        // returns without waiting; the first state carries null cities.
        BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new LoadCitiesCoroutine(this, null)
        );
    }

    /** The search field's text, kept in the state; the screen filters the cities by it. */
    public final void onSearchChange(String query) {
        // Example: for query "ab", every other field is copied from the current state, so only
        // searchQuery differs in the new value.
        CityGeolocationComponent.State state = (CityGeolocationComponent.State) stateFlow.getValue();
        stateFlow.setValue(new CityGeolocationComponent.State(state.isLoading(), state.getCityName(), state.getCities(),
                state.getSelectedCity(), query, state.getLocalizationText()));
    }

    /** The picked city is stored as the geolocation name and shown as the selected one. */
    public final void selectCity(String cityName) {
        // The store is written before the state is replaced.
        preferencesStore.setGeolocationName(cityName);
        // Only selectedCity changes: with cityName "A", selectCity("B") leaves cityName "A" and
        // sets selectedCity to "B".
        CityGeolocationComponent.State state = (CityGeolocationComponent.State) stateFlow.getValue();
        stateFlow.setValue(new CityGeolocationComponent.State(state.isLoading(), state.getCityName(), state.getCities(),
                cityName, state.getSearchQuery(), state.getLocalizationText()));
    }

    public final void onBackClick() {
        // Leaves the screen through the router only; the state is not touched.
        userSession.back();
    }
}
