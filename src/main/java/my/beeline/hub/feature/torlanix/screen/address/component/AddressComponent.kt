/*
 * Defines the contract between an address-entry screen and its logic. The screen observes state
 * and valueList as StateFlows, reads the current city, street, house, apartment and search text,
 * and collects Int events from bottomSheetAction. It reports typing and clicks back through the
 * on-methods.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface AddressComponent {

    val state: StateFlow<State>

    val valueList: StateFlow<List<AddressModel>>

    val cityField: String
    val streetField: String
    val houseField: String
    val appartmentField: String

    val searchField: String

    val fromTariff: Boolean

    /**
     * A SharedFlow, unlike a StateFlow, carries events that are not kept as a current value.
     */
    val bottomSheetAction: SharedFlow<Int>

    fun onSearchChange(text: String)
    fun onAppartmentChange(text: String)
    fun onBottomSheetItemClick(addressModel: AddressModel)

    fun onCityClick()
    fun onStreetClick()
    fun onHouseClick()

    fun onBackClick()
    fun onAlternativeClick()
    fun onContinueClick()

    @Stable
    data class State(
        val localization: Localization,
        val bottomSheetLocalization: BottomSheetLocalization,
        val isLoading: Boolean = false,
        val type: Type = Type.City
    ) {
        data class BottomSheetLocalization(
            val title: String,
            val searchLabel: String,
            val emptyTitle: String,
            val emptyDescription: String
        )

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
            val cancelButton: String
        )
    }

    /**
     * Type is an open interface, so objects other than City, Street and House may also implement
     * it.
     */
    interface Type {
        data object City : Type
        data object Street : Type
        data object House : Type
    }
}
