/*
 * Implements AddressComponent by forwarding to an AddressViewModel held in the component's
 * instance keeper. Flows and text inputs are read straight from the store, so the component keeps
 * no state of its own. Most actions wrap the store in an action object and launch it as a
 * coroutine block on `store.scope`. Search changes, list clearing and the city, street and house
 * clicks each become one such launch. `confirm` hands the current text values to the `onConfirm`
 * callback, while `onDismiss` and `goBack` call plain callbacks.
 */
package address

import accordion.ClickAction
import app.address.AddressSearchChangeAction
import app.address.AddressViewModel
import app.address.BottomSheetClickAction
import app.address.CityClickAction
import app.address.ClearSearchAction
import app.address.HouseClickAction
import app.address.StreetClickAction
import androidx.compose.runtime.MutableState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import localization.LocalizationManager
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.feature.tariff.AddressSubmitAction
import app.feature.tariff.TariffConnectionAction

class AddressComponentImpl(
    private val componentContext: ComponentContext,
    private val onConfirm: AddressSubmitAction,
    actionSelectTariff: TariffConnectionAction,
    private val onDismiss: ClickAction,
    private val localizationManager: LocalizationManager,
    isFromCheck: Boolean,
) : ComponentContext by componentContext, AddressComponent, KoinComponent {
    /**
     * The factory lambda runs only when the instance keeper has no AddressViewModel yet. A
     * component recreated later reuses the existing store and ignores its own constructor
     * arguments. The `get()` call resolves the remaining dependency through Koin.
     */
    private val store: AddressViewModel =
        instanceKeeper
            .getOrCreate { AddressViewModel(actionSelectTariff, localizationManager, get(), isFromCheck) }
    override val state: StateFlow<AddressComponent.State> = store.uiState.asStateFlow()
    override val searchResults: SharedFlow<Int> = store.effects
    override val addresses: StateFlow<List<AddressModel>> = store.searchResults

    /**
     * These are the store's own MutableState objects, not copies, so the getters below always
     * return the latest input.
     */
    private val cityText: MutableState<String> = store.cityInput
    private val streetText: MutableState<String> = store.streetInput
    private val houseText: MutableState<String> = store.houseInput
    private val apartmentText: MutableState<String> = store.flatInput
    private val entranceText: MutableState<String> = store.commentInput

    override fun search(text: String) {
        // Passing the action as `block` means it is itself a suspend `CoroutineScope.() -> Unit`
        // run inside the store's scope.
        store.scope.launch(block = AddressSearchChangeAction(store, text))
    }

    override val city: String
        get() = cityText.value

    override fun getStreet(): String = streetText.value

    override fun getHouse(): String = houseText.value

    override fun getApartment(): String = apartmentText.value

    override fun getEntrance(): String = entranceText.value

    override fun goBack() {
        store.navigator.invoke()
    }

    override fun loadHouses() {
        // Does nothing when `store.items` is null or empty.
        if (!store.items.isNullOrEmpty()) {
            // Two separate launches, so CityClickAction does not wait for ClearSearchAction to
            // finish.
            store.scope.launch(block = ClearSearchAction(store))
            store.scope.launch(block = CityClickAction(store))
        }
    }

    override fun onDismiss() {
        // Refers to the constructor's ClickAction property, not this method, so this does not
        // recurse.
        onDismiss.invoke()
    }

    override fun selectAddress(addressModel: AddressModel) {
        store.scope.launch(block = BottomSheetClickAction(
                addressModel,
                store
            ))
    }

    override fun removeAddress() {
        // Only when a current sheet exists: it clears the search and reopens the street step with
        // that sheet's id.
        store.currentSheet?.let { current -> store.scope.launch(block = ClearSearchAction(store));store.scope.launch(block = StreetClickAction(store, current.id)) }
    }

    override fun confirm() {
        val city = city
        val street = getStreet()
        val house = getHouse()
        val apartment = getApartment()
        // The entrance value is not passed here; only the four values above are.
        onConfirm(city, street, house, apartment)
    }

    override fun submit() {
        // Both `currentSheet` and `pendingSheet` must be non-null; if either is null the call does
        // nothing.
        store.currentSheet?.let { current ->
            store.pendingSheet?.let { pending ->
                store.scope.launch(block = ClearSearchAction(store))
                store.scope.launch(block = HouseClickAction(store, current.id, pending.id))
            }
        }
    }

    override fun setApartment(text: String) {
        // Input longer than four characters is rejected silently. For example, "12345" leaves
        // `flatInput` unchanged, while "1234" is stored.
        if (text.length > 4) return
        store.flatInput.value = text
    }
}
