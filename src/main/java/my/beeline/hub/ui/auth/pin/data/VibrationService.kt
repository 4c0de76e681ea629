/*
 * Vibrates the device through DeviceUtils with the application given at construction.
 */
package my.beeline.hub.ui.auth.pin.data

import android.app.Application

import my.beeline.hub.utils.DeviceUtils

class VibrationService(private val application: Application) {

    fun vibrate() {
        DeviceUtils.vibrate(application)
    }
}
