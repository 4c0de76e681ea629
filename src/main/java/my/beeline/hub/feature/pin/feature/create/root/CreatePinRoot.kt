/*
 * Extends the shared CreatePinRoot contract with a screen State: a loading flag and an optional
 * biometry dialog. It also adds the two answers the user can give to that dialog.
 */
package my.beeline.hub.feature.pin.feature.create.root

import pin.BiometryAccessDialogState
import app.pin.create.CreatePinRoot as CreatePinComponent

interface CreatePinRoot : CreatePinComponent {
    data class State(
        val isLoading: Boolean = false,
        val biometryAccessDialogState: BiometryAccessDialogState? = null,

    )

    fun onBiometryAccessGranted()
    fun onBiometryAccessDenied()

}
