/*
 * Builds the localized texts for the biometric prompt. It picks fingerprint or face-unlock wording
 * depending on whether FingerprintService reports a fingerprint scanner.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.auth.pin.data.FingerprintService
import my.beeline.hub.ui.auth.pin.di.BiometricPromptState

class CreateBiometryPromptUseCase(
    private val fingerprintService: FingerprintService,
    private val localizationManager: LocalizationManager
) {
    fun execute(): BiometricPromptState {
        // A device without a fingerprint scanner gets the face-unlock keys for both the title and
        // the message.
        val isFingerPrintScanner = fingerprintService.hasFingerPrintScanner()
        val titleKey = when {
            isFingerPrintScanner -> "fingerprint_title"
            else -> "face_unlock_title"
        }

        val messageKey = when {
            isFingerPrintScanner -> "fingerprint_message"
            else -> "face_unlock_message"
        }

        // The dismiss button uses the same key for both kinds of scanner.
        return BiometricPromptState(
            title = localizationManager.getString(titleKey),
            message = localizationManager.getString(messageKey),
            negativeButtonText = localizationManager.getString("fingerprint_dissmiss")
        )
    }
}
