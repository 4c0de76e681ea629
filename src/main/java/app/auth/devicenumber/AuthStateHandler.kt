/*
 * Applies a contact-number lookup result to the fragment. If a lookup was requested and came back
 * empty, the state is reset and the error screen opens; otherwise the number fills the input.
 */
package app.auth.devicenumber

suspend fun DeviceNumberFragment.authStateHandler(state: ContactNumberState) {
    val s = state
    val views = binding

    // No contact number was found for the device: reset the form and leave the screen
    if (s.isRequested && s.value.isNullOrEmpty()) {
        val vm = viewModel
        val translation = vm.resources
        val state = vm.currentState()

        // Copying the current state keeps validationError as it was, while the other fields go
        // back to the first step.
        vm.mutableState().value = state.copy(
            title = translation.translate("fwa_auth_title_1"),
            subtitle = translation.translate("fwa_auth_subtitle_1"),
            contactNumberState = ContactNumberState(),
            deviceNumber = "",
            continueButtonState = SearchState.SEARCH
        )

        router.navigateTo(AuthErrorScreen())
    } else {
        views.deviceNumberInput.setText(s.value)
    }
}
