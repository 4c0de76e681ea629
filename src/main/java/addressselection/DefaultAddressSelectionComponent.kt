/*
 * Implements the address selection controller by turning each user action into a copy-update of
 * the view model's state flow, while the screen reads the view model's uiState through state.
 * Edits to street, house, apartment and contact number each follow their update with
 * updateSubmitEnabled. openBottomSheet sets the sheet type, createOrder and requestCall only clear
 * it, and goBack sends Back straight to the output callback.
 */
package addressselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import weldetec.model.WeldeTecHouse
import weldetec.model.WeldeTecStreet

class DefaultAddressSelectionComponent(
    componentContext: ComponentContext,
    stateFactory: AddressSelectionViewModel.AddressSelectionResources,
    private val output: (AddressSelectionController.AddressSelectionEvent) -> Unit,
) : AddressSelectionController, ComponentContext by componentContext {

    /**
     * The view model lives in the instance keeper, so it is built once and reused when this
     * component is recreated while that keeper lives. It is handed the same output callback.
     */
    private val store = instanceKeeper.getOrCreate {
        AddressSelectionViewModel(
            stateFactory.resources,
            output
        )
    }
    private val stateFlow = store.uiState

    override fun selectStreet(street: WeldeTecStreet) {
        // The update comes first, so the updateSubmitEnabled call that follows runs after the new
        // street is in the state.
        store.stateFlow.update { it.copy(street = street) }
        store.updateSubmitEnabled()
    }

    override fun selectHouse(house: WeldeTecHouse) {
        store.stateFlow.update { it.copy(house = house) }
        store.updateSubmitEnabled()
    }

    /**
     * Changes only the sheet type; a null type is a hidden sheet.
     */
    override fun openBottomSheet(bottomSheetType: AddressSelectionController.AddressSelectionState.BottomSheetType) =
        store.stateFlow.update { it.copy(bottomSheetType = bottomSheetType) }

    override fun changeApartment(apartment: String) {
        store.stateFlow.update { it.copy(apartment = apartment) }
        store.updateSubmitEnabled()
    }

    override fun createOrder() =
        store.stateFlow.update { it.copy(bottomSheetType = null) }

    override fun requestCall() =
        store.stateFlow.update { it.copy(bottomSheetType = null) }

    override fun changeContactNumber(contactNumber: String) {
        store.stateFlow.update { it.copy(contactNumber = contactNumber) }
        store.updateSubmitEnabled()
    }

    override fun goBack() =
        output(AddressSelectionController.AddressSelectionEvent.Back)

    override val state: StateFlow<AddressSelectionController.AddressSelectionState>
        get() = stateFlow

    @Composable
    override fun Render(modifier: Modifier) =
        AddressSelectionContent(this, modifier)
}
