/*
 * Defines the contract for the address-selection screen. The UI calls the controller's action
 * methods and renders its state flow. Results that leave the screen are sent as events to the
 * output callback given to the factory. The state holds the chosen street and house, the apartment
 * and contact number, loading and error data, localized texts, and which bottom sheet is open.
 */
package addressselection

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import app.ui.contract.SlotContentRenderer
import weldetec.model.WeldeTecHouse
import weldetec.model.WeldeTecStreet

/**
 * Every action returns Unit, so its outcome can only appear through state or an emitted event.
 */
interface AddressSelectionController : SlotContentRenderer{

    fun createOrder()
    fun goBack()
    /**
     * An open sheet is recorded in the state's nullable bottomSheetType, where null means no sheet
     * is shown.
     */
    fun openBottomSheet(bottomSheetType : AddressSelectionState.BottomSheetType)
    fun requestCall()
    fun selectStreet(street : WeldeTecStreet)
    fun selectHouse(house : WeldeTecHouse)
    fun changeApartment(apartment : String)
    fun changeContactNumber(number : String)
    /**
     * A StateFlow always holds a current value, so the UI can render at once and then collect
     * updates.
     */
    val state: StateFlow<AddressSelectionState>


    /**
     * OrderCreated carries the new order's id, while Back carries no data.
     */
    interface AddressSelectionEvent {
        data class OrderCreated(val orderId : String) : AddressSelectionEvent
        data object Back : AddressSelectionEvent
    }


    data class AddressSelectionState (

        val city : String,
        val street: WeldeTecStreet?,
        val house : WeldeTecHouse?,
        val apartment : String,
        val contactNumber : String,
        val isCreateOrderEnabled : Boolean,
        val isLoading : Boolean,
        val error : String? = null,

        val localization : Localization,

        val bottomSheetType: BottomSheetType?,
        val availableStreets : List<WeldeTecStreet>,
        val availableHouses : List<WeldeTecHouse>
    ) {
        enum class BottomSheetType {
            StreetSelection, HouseSelection
        }

        /**
         * Groups the screen's texts, including field hints, button labels and the not-found
         * messages for address and street.
         */
        data class Localization(
            val topBarTitle : String,
            val selectionFieldsTitle : String,

            val cityHint: String,
            val streetHint : String,
            val houseHint : String,
            val apartmentHint : String,
            val contactNumberHint : String,

            val addressNotFoundTitle : String,
            val addressNotFoundSubtitle : String,
            val addressNotFoundButtonText : String,

            val callRequestButtonText: String,
            val createOrderButtonText : String,

            val streetSelectionTitle: String,
            val houseSelectionTitle : String,
            val streetNotFoundTitle: String,
            val streetNotFoundSubtitle : String,

            )
    }

    /**
     * Builds the concrete component from a component context and the callback that receives its events.
     */
    interface AddressSelectionScreenFactory {
        /**
         * Returns the concrete DefaultAddressSelectionComponent rather than the controller
         * interface, and onOutput receives each AddressSelectionEvent.
         */
        fun create(componentContext : ComponentContext, onOutput : (AddressSelectionEvent) -> Unit
        ): DefaultAddressSelectionComponent
    }

}
