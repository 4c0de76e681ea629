/*
 * Holds the address screen's state. Localized texts are resolved once into _state2, and a city
 * list is loaded from the data source in the background. Text inputs are Compose states, and
 * effects is an Int shared flow. searchResults combines the city input with addressList and shares
 * the result while subscribed, keeping the upstream alive for five seconds after the last
 * subscriber leaves and starting from an empty list.
 */
package app.address

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.text.HtmlCompat
import app.data.AddressDataSource
import app.navigation.TariffConnectionNavigator
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import localization.StringLocalization
import kotlinx.coroutines.launch
import address.AddressModel
import address.AddressComponent
import kotlinx.coroutines.flow.stateIn

/**
 * isConnectAnyway is not stored; it only selects which text key is used for returnToMain.
 */
class AddressViewModel(
    val navigator: TariffConnectionNavigator,
    val localizationManager: StringLocalization,
    val dataSource: AddressDataSource,
    isConnectAnyway: Boolean
) : ScopedViewModel() {

    /**
     * A plain list that nothing observes; only loadAddresses writes to it.
     */
    val items = ArrayList<AddressModel>()

    /**
     * Every string here is resolved once at construction, and nothing in this class resolves them
     * again. Loading starts as false, and the search target starts at City.
     */
    val _state2 = MutableStateFlow(
        AddressComponent.State2(
            uiState = AddressComponent.State2.AddressUiState(
                addressTitle = localizationManager.resolve("telco.fix-connectivity.address.title"),
                addressTitleDescription = localizationManager.resolve("telco.fix-connectivity.address.choose-address"),
                city = localizationManager.resolve("city"),
                street = localizationManager.resolve("hint.street"),
                home = localizationManager.resolve("hint.home"),
                apartament = localizationManager.resolve("hint.apartment"),
                internetAvailable = localizationManager.resolve("telco.fix-connectivity.internet-not-avalible"),
                cantFindAddress = localizationManager.resolve("telco.fix-connectivity.address.cant-find"),
                additionalInfoDescription = HtmlCompat.fromHtml(
                    localizationManager.resolve("telco.fix_internet.accordeon_description"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toString(),
                continueText = localizationManager.resolve("continue"),
                returnToMain = localizationManager.resolve(if(isConnectAnyway) "telco.fix-connectivity.address.button.connect-anway" else "return_to_main")
            ),
            addressType = AddressComponent.State2.AddressType(
                addressTitle = localizationManager.resolve("choose_city_pls"),
                searchType = localizationManager.resolve("search"),
                addressNotFound = localizationManager.resolve("telco.fix-connectivity.address-not-found"),
                addressNotFoundAdditional = localizationManager.resolve("telco.fix-connectivity.address-not-found-description")
            ),
            isLoading = false,
            searchTitle = AddressComponent.SearchTarget.City
        ),

    )

    /**
     * A default shared flow keeps no replay and no buffer: emit suspends until every current
     * subscriber takes the value, and a value emitted with no subscribers is lost.
     */
    val effects = MutableSharedFlow<Int>()

    init {
        // Runs in scope, so the city list fills in after construction; until then addressList
        // holds an empty list.
        scope.launch { loadAddresses() }
    }

    /**
     * Stays an empty list until loadAddresses finishes.
     */
    val addressList = MutableStateFlow<List<AddressModel>>(arrayListOf())
    var currentSheet: AddressModel? = null
    var pendingSheet: AddressModel? = null

    // Re-emits the address list whenever the typed city or the list itself changes
    val searchResults = combine(snapshotFlow { cityInput.value }, addressList) { _, addresses ->
        addresses
    }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Of these inputs, only cityInput is observed in this class, through the snapshotFlow behind
     * searchResults.
     */
    val cityInput = mutableStateOf("")
    val streetInput = mutableStateOf("")
    val houseInput = mutableStateOf("")
    val flatInput = mutableStateOf("")
    val commentInput = mutableStateOf("")

    private suspend fun loadAddresses() {
        // Exceptions are not caught here, so a failing fetch ends the coroutine started in init
        // and addressList stays empty.
        val cities = dataSource.getCities()
        // Appends rather than replaces, so items keeps whatever it already held.
        items.addAll(cities)
        // A separate copy is assigned so the state flow gets a new instance; items keeps its
        // own list, and any later change to one leaves the other untouched.
        addressList.value = ArrayList(cities)
    }

}
