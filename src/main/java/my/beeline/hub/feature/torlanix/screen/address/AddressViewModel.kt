/*
 * Drives an address picker for city, street, house and apartment. On creation it loads cities from
 * the repository into a private list. Each field click fills valueList with options and emits 1 on
 * bottomSheetAction, and picking an item stores the selection, writes its name into the matching
 * field and emits 0. searchResult narrows valueList by the typed query. Streets need a selected
 * city and houses need both city and street, so picks must go in that order. stateFlow holds
 * localized labels and an isLoading flag that is set around each repository call.
 */
package my.beeline.hub.feature.torlanix.screen.address

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.torlanix.data.TorlaNixRepository
import my.beeline.hub.feature.torlanix.data.dto.CityDto
import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent
import my.beeline.hub.feature.torlanix.screen.address.component.AddressModel
import my.beeline.hub.localization.LocalizationManager

/**
 * fromTariff only chooses which label the cancel button gets; onAlternativeClick is what onCancel
 * runs.
 */
internal class AddressViewModel(
    private val onAlternativeClick: () -> Unit,
    private val localizationManager: LocalizationManager,
    private val repo: TorlaNixRepository,
    fromTariff: Boolean
) : InstanceKeeperViewModel() {

    /**
     * Current picks, each null until chosen; the city and street ids are the keys sent to the
     * repository for the next level.
     */
    private var selectedCity: AddressModel? = null
    private var selectedStreet: AddressModel? = null
    private var targetHouse: AddressModel? = null

    /**
     * Filled once by init and only on ApiSuccess; after a failed load it stays empty and
     * onCityClick does nothing.
     */
    private val citiesList = mutableListOf<CityDto>()

    /**
     * Emits 1 once a list is ready and 0 after an item is picked; with no replay, an emission made
     * while nothing collects is lost.
     */
    val bottomSheetAction = MutableSharedFlow<Int>()

    private val stateFlow = MutableStateFlow(
        AddressComponent.State(
            localization = AddressComponent.State.Localization(
                header = localizationManager.getString("telco.fix-connectivity.address.title"),
                title = localizationManager.getString("telco.fix-connectivity.address.choose-address"),
                cityLabel = localizationManager.getString("city"),
                streetLabel = localizationManager.getString("hint.street"),
                houseLabel = localizationManager.getString("hint.home"),
                apartmentLabel = localizationManager.getString("hint.apartment"),
                informativeText = localizationManager.getString("telco.fix-connectivity.internet-not-avalible"),
                accordeonTitle = localizationManager.getString("telco.fix-connectivity.address.cant-find"),
                accordeonDescription = localizationManager.getString("telco.fix_internet.accordeon_description"),
                continueButton = localizationManager.getString("continue"),
                cancelButton = localizationManager.getString(
                    if (fromTariff) "telco.fix-connectivity.address.button.connect-anway" else "return_to_main"
                )
            ),
            bottomSheetLocalization = AddressComponent.State.BottomSheetLocalization(
                title = localizationManager.getString("choose_city_pls"),
                searchLabel = localizationManager.getString("search"),
                emptyTitle = localizationManager.getString("telco.fix-connectivity.address-not-found"),
                emptyDescription = localizationManager.getString("telco.fix-connectivity.address-not-found-description"),
            )
        )
    )
    val state: StateFlow<AddressComponent.State>
        get() = stateFlow.asStateFlow()

    val cityField = mutableStateOf("")
    val streetField = mutableStateOf("")
    val houseField = mutableStateOf("")
    val appartmentField = mutableStateOf("")
    val searchField = mutableStateOf("")

    /**
     * Options for the sheet currently shown; resetSearch empties it before each new load.
     */
    val valueList = MutableStateFlow<List<AddressModel>>(mutableListOf())

    /**
     * Example: query "ast" over names Astana and Almaty keeps only Astana, case ignored; an empty
     * query passes the list unchanged. Upstream runs only while collected and stops 5 seconds
     * after the last collector leaves.
     */
    val searchResult = combine(snapshotFlow { searchField.value }, valueList) { searchQuery, valueList ->
        if (searchQuery.isEmpty()) {
            valueList
        } else {
            valueList.filter {
                it.name.contains(searchQuery, ignoreCase = true)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Clears both query and options so a newly opened sheet never starts with the previous sheet's
     * filter or items.
     */
    fun resetSearch() {
        viewModelScope.launch {
            searchField.value = ""
            valueList.emit(mutableListOf())
        }
    }

    init {
        viewModelScope.launch {
            stateFlow.update {
                it.copy(isLoading = true)
            }
            // async followed at once by await acts like a direct suspend call; isLoading is
            // cleared below whether or not the call succeeded.
            val cities = async { repo.getCitiesList() }.await()
            if (cities is ApiSuccess) {
                citiesList.addAll(cities.data)
            }
            stateFlow.update {
                it.copy(isLoading = false)
            }
        }
    }

    fun onAppartmentChange(text: String) {
        // Input longer than 4 characters is dropped whole, so the field keeps its previous value
        // rather than a truncated one.
        if (text.length > 4) return
        appartmentField.value = text
    }

    /**
     * Each item type updates its own selection and field. Choosing a different city also clears the
     * stored street and house.
     */
    fun onBottomSheetItemClick(addressModel: AddressModel) {
        viewModelScope.launch {
            when (addressModel.type) {
                AddressComponent.Type.City -> {
                    // Compared by id, so picking the same city again keeps the chosen street and
                    // house.
                    if (selectedCity?.id != addressModel.id) {
                        selectedStreet = null
                        targetHouse = null
                        streetField.value = ""
                        houseField.value = ""
                    }
                    selectedCity = addressModel
                    cityField.value = addressModel.name
                }

                AddressComponent.Type.Street -> {
                    selectedStreet = addressModel
                    streetField.value = addressModel.name
                }

                AddressComponent.Type.House -> {
                    targetHouse = addressModel
                    houseField.value = addressModel.name
                }
            }
            // Emitted after every pick, whatever the item type.
            bottomSheetAction.emit(0)
        }
    }

    fun onCancel() {
        onAlternativeClick()
    }

    fun onCityClick() {
        // Clicks before the cities have loaded, or after a failed load, are ignored.
        if (citiesList.isNotEmpty()) {
            resetSearch()
            viewModelScope.launch {
                // The city with id "49" is left out of the list
                val list = citiesList.mapNotNull { item ->
                    if (item.cityId == "49") return@mapNotNull null
                    else AddressModel(
                        id = item.cityId.orEmpty(),
                        name = item.name.orEmpty(),
                        type = AddressComponent.Type.City
                    )
                }.toMutableList()
                valueList.emit(list)
                bottomSheetAction.emit(1)
            }
        }
    }

    fun onHouseClick() {
        // Returns silently when the city or street is missing, so no sheet is requested.
        val selectedCityId = selectedCity?.id ?: return
        val selectedStreetId = selectedStreet?.id ?: return

        resetSearch()
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }
            val result = repo.getHousesList(
                cityId = selectedCityId,
                streetId = selectedStreetId
            )
            if (result is ApiSuccess) {
                // Null or empty data gives a null list, so valueList stays empty as resetSearch
                // left it.
                val list = result.data?.takeIf { it.isNotEmpty() }?.map { house ->
                    AddressModel(
                        id = house.houseId.orEmpty(),
                        name = house.house.orEmpty(),
                        type = AddressComponent.Type.House
                    )
                }
                if (list != null) {
                    valueList.emit(list.toMutableList())
                }
            }
            stateFlow.update { it.copy(isLoading = false) }
            // The sheet is requested even after a failed call, showing whatever valueList holds.
            bottomSheetAction.emit(1)
        }
    }

    /**
     * The new value reaches searchResult through snapshotFlow, which re-runs the filter.
     */
    fun onSearchChange(text: String) {
        viewModelScope.launch {
            searchField.value = text
        }
    }

    fun onStreetClick() {
        // A street list cannot be loaded before a city is chosen; the click is then ignored.
        val selectedCityId = selectedCity?.id ?: return
        resetSearch()
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }
            val result = repo.getStreetsList(selectedCityId)
            if (result is ApiSuccess) {
                // As with houses, empty or null data leaves the options empty rather than showing
                // stale streets.
                result.data?.takeIf { it.isNotEmpty() }?.let {
                    val list = it.map { street ->
                        AddressModel(
                            id = street.streetId.orEmpty(),
                            name = street.name.orEmpty(),
                            type = AddressComponent.Type.Street
                        )
                    }
                    valueList.emit(list.toMutableList())
                }
            }

            stateFlow.update { it.copy(isLoading = false) }
            bottomSheetAction.emit(1)
        }
    }
}
