/*
 * Groups the fingerprint checks: hasFingerPrintScanner asks only about hardware, while isEnabled
 * also needs the stored setting.
 */
package my.beeline.hub.ui.auth.pin.data

import android.app.Application

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.utils.FingerprintUtils

class FingerprintService(
    private val application: Application,
    private val preferences: Preferences
) {

    fun hasFingerPrintScanner(): Boolean {
        return FingerprintUtils.hasFingerPrintScanner(application)
    }

    fun isEnabled(): Boolean {
        // The setting is checked first, so the device is not queried when it is off.
        return preferences.isFingerprint && FingerprintUtils.isFingerprintAvailable(application)
    }
}
