/*
 * Immutable screen state that the view model replaces through copy on every update.
 */
package app.auth.devicenumber

data class DeviceNumberState(
    val title: String,
    val subtitle: String,
    val contactNumberState: ContactNumberState,
    val deviceNumber: String,
    val continueButtonState: SearchState,
    val validationError: String?
)
