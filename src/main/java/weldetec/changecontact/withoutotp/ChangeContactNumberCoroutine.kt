/*
 * Clears any previous error and shows loading, then sends the active order and the current number
 * to the repository. Afterwards it stops loading and, on failure, shows the returned message.
 */
package weldetec.changecontact.withoutotp

import weldetec.auth.ChangeContactNumber.ChangeContactResult

// region coroutines
internal suspend fun ChangeContactInfoWithoutOtpViewModel.changeContactNumberCoroutine() {
    mutableState.value = state.copy(error = null, isLoading = true)
    val activeOrder = state.activeOrder
    val phone = state.contactNumber
    when (val result = repository(activeOrder, phone)) {
        is ChangeContactResult.Error -> {
            mutableState.value = state.copy(error = result.message, isLoading = false)
        }
        is ChangeContactResult.Success -> {
            mutableState.value = state.copy(isLoading = false)
        }
    }
}
