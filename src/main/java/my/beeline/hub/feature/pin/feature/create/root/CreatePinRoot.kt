package my.beeline.hub.feature.pin.feature.create.root

import pin.BiometryAccessDialogState
import createpin.CreatePinComponent

interface CreatePinRoot : CreatePinComponent {
    /**
     * Default state shows no loading and no biometry alert.
     */
    data class State(
        val isLoading: Boolean = false,
        val biometryAccessDialogState: BiometryAccessDialogState? = null,

    )

    fun onBiometryAccessGranted()
    fun onBiometryAccessDenied()

}
