/*
 * Holds all of the device-number screen's data in one immutable value. A default contact state is
 * used, and a null error means no error.
 */
package my.beeline.hub.ui.auth.fwa

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class DeviceNumberState(
    val title: String,
    val subtitle: String,
    val contactNumberState: ContactNumberState = ContactNumberState(),
    val deviceNumber: String,
    val continueButtonState: ContinueButtonState,
    val validationError: String? = null
)
