/*
 * Checks the delivery form before an order is placed. It reads the current form state from the
 * view model and builds one error message or null for each required field. If any field fails, all
 * four errors are written back to the state together. Otherwise a DeliveryInfo built from the same
 * state is emitted to the view model's effect channel.
 */
package delivery

import kotlinx.coroutines.flow.update
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.entity.delivery.DeliveryAddress

suspend fun checkDeliveryInputData(viewModel: DeliveryViewModel) {
    // The number must be filled in and exactly 10 characters long
    val numberError =
        if (viewModel.stateFlow.value.number.isEmpty() || viewModel.stateFlow.value.number.length != 10)
            // All four fields use the same translated blank-field message, so the text does not
            // say which rule failed. A 9-digit number gets the same message as an empty one.
            viewModel.strings.translate("registration_form_blank_error_message")
        else null
    val streetError =
        if (viewModel.stateFlow.value.street.isEmpty())
            viewModel.strings.translate("registration_form_blank_error_message")
        else
            null
    val houseError =
        if (viewModel.stateFlow.value.house.isEmpty())
            viewModel.strings.translate("registration_form_blank_error_message")
        else
            null
    val cityError =
        if (viewModel.stateFlow.value.selectedCity?.value == null)
            // The safe call means a missing selectedCity and a city with a null value both count
            // as unselected.
            viewModel.strings.translate("registration_form_blank_error_message")
        else
            null
    // All four errors are written in one copy, so a field that now passes has its earlier error
    // cleared to null. For example, a 5-character number with a filled street sets numberError and
    // clears an old streetError.
    if (numberError != null || streetError != null || houseError != null || cityError != null) {
        viewModel.state.update {
            it.copy(
                numberError = numberError,
                streetError = streetError,
                houseError = houseError,
                cityError = cityError
            )
        }
    } else {
        // emit is a suspending call, so this function must run inside a coroutine. Flat and
        // comment are passed on unchecked and may be empty.
        viewModel.effectChannel.emit(
            DeliveryInfo(
                viewModel.stateFlow.value.selectedCity?.value,
                viewModel.stateFlow.value.selectedCity?.code,
                DeliveryAddress(
                    viewModel.stateFlow.value.flat,
                    viewModel.stateFlow.value.house,
                    viewModel.stateFlow.value.street
                ),
                viewModel.stateFlow.value.number,
                viewModel.stateFlow.value.comment,
            )
        )

    }
}
