/*
 * Supplies the device ID as a TokenProvider by reading the Android ID from secure settings through
 * the application's content resolver.
 */
package app.device3

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings

/**
 * The lint suppression covers the hardware-linked Android ID read below.
 */
@SuppressLint("HardwareIds")
class DeviceIdProvider(private val application: Application) : TokenProvider {
    // Read once on first access and cached afterwards
    private val deviceId = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun getDeviceId(): String = deviceId.value
}
