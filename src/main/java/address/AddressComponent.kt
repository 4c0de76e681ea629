/*
 * Declares the contract between the address-entry screen and its logic. The UI observes `state`
 * for localized texts, a loading flag and the current `AddressType` stage. It reads `addresses`
 * for the suggestion list and the getters for current field values. It calls the action methods to
 * search, pick or clear a suggestion, go back, dismiss and finish.
 */
package address

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface AddressComponent {
    val state: StateFlow<State>

    fun search(search: String)

    fun goBack()

    fun loadHouses()

    fun onDismiss()

    fun selectAddress(item: AddressModel)

    fun removeAddress()

    fun confirm()

    fun submit()

    fun setApartment(text: String)
    /**
     * Emits plain Int events and no current value, unlike the StateFlow members, so a collector
     * sees only values emitted while it is collecting.
     */
    val searchResults: SharedFlow<Int>

    val addresses: StateFlow<List<AddressModel>>

    val city: String

    fun getStreet(): String

    fun getHouse(): String

    fun getApartment(): String

    fun getEntrance(): String

    /**
     * The complete screen model: texts for the form and for the bottom sheet, whether loading is
     * in progress, and which stage of entry is active.
     */
    data class State(
        val localization: Localization,
        val bottomSheetLocalization: BottomSheetLocalization,
        val isLoading: Boolean,
        val type: AddressType,
    ) {

        data class Localization(
            val header: String,
            val title: String,
            val cityLabel: String,
            val streetLabel: String,
            val houseLabel: String,
            val apartmentLabel: String,
            val informativeText: String,
            val accordeonTitle: String,
            val accordeonDescription: String,
            val continueButton: String,
            val cancelButton: String,
            )
        data class BottomSheetLocalization(
            val title: String,
            val searchLabel:String,
            val emptyTitle:String,
            val emptyDescription: String,
        )
    }

    /**
     * Sealed with three object stages, so a `when` over City, Street and House can be exhaustive
     * without an else branch.
     */
    sealed interface AddressType {
        data object City : AddressType

        data object Street : AddressType

        data object House : AddressType
    }
}
