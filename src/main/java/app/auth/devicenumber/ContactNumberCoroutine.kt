/*
 * Looks up the masked phone number for a device number. It then moves the state to the second
 * step, with the lookup marked as requested.
 */
package app.auth.devicenumber

suspend fun DeviceNumberViewModel.getContactNumber(deviceNumber: String){

    val contactNumber = authRepository.getMaskedPhoneNumber(deviceNumber)
    mutableState().value = currentState().copy(
        title = resources.translate("fwa_auth_title_2"),
        subtitle = resources.translate("fwa_auth_subtitle_2"),
        contactNumberState = ContactNumberState(
            true,
            contactNumber
        ),
        continueButtonState = SearchState.FOUND
    )
}
