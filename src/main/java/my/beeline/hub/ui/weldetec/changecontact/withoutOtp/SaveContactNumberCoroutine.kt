package my.beeline.hub.ui.weldetec.changecontact.withoutOtp

import app.money.Failure
import app.money.Failure2

/**
 * The save started by `ChangeContactInfoWithoutOtpViewModel.onSaveChanges` (written from that call): the number in the state
 * is sent for the active order without a code; a failure shows its message as the field's error. The order and number are
 * read once, so edits made while the request runs are not sent.
 */
internal suspend fun SaveContactNumberCoroutine(viewModel: ChangeContactInfoWithoutOtpViewModel) {
    viewModel.updateState { copy(error = null, isLoading = true) }
    val state = viewModel.state
    val result = viewModel.changeContactRepository.changeContactNumberWithoutOtp(state.activeOrder, state.contactNumber)
    viewModel.updateState {
        when (result) {
            is Failure<*> -> copy(error = result.message, isLoading = false)
            is Failure2<*> -> copy(error = result.e.message, isLoading = false)
            else -> copy(isLoading = false)
        }
    }
}
