/*
 * Applies a tapped suggestion to the form inputs by its type, then emits 0 on effects. A city is
 * stored as currentSheet and a street as pendingSheet, while a house only sets its text.
 */
package app.address

import address.AddressComponent
import address.AddressModel
import kotlinx.coroutines.CoroutineScope

// === Действие для клика на адресе в BottomSheet ===

class BottomSheetClickAction(private val item: AddressModel, private val viewModel: AddressViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = item.type
        val name = item.name

        when (type) {
            AddressComponent.AddressType.City -> {
                // A different city drops the street and house picked for the previous one.
                if (viewModel.currentSheet?.id != item.id) {
                    viewModel.pendingSheet = null
                    viewModel.streetInput.value = ""
                    viewModel.houseInput.value = ""
                }
                viewModel.currentSheet = item
                viewModel.cityInput.value = name
            }
            AddressComponent.AddressType.Street -> {
                viewModel.pendingSheet = item
                viewModel.streetInput.value = name
            }
            AddressComponent.AddressType.House -> {
                viewModel.houseInput.value = name
            }
        }
        viewModel.effects.emit(0)
    }
}
