/*
 * Returns FingerprintService.isEnabled as is, so callers depend on this step rather than the
 * service.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.ui.auth.pin.data.FingerprintService

class CheckBiometryEnabledUseCase(
    private val fingerprintService: FingerprintService
) {
    fun execute(): Boolean {
        return fingerprintService.isEnabled()
    }
}
