/*
 * Reports the device manufacturer and model, read once from Build when the instance is created.
 */
package app.device2

import android.os.Build

internal class DeviceInfo : DeviceInfoProvider {

    private val manufacturer: String = Build.MANUFACTURER

    private val model: String = Build.MODEL

    override fun getManufacturer(): String = manufacturer

    override fun getModel(): String = model
}
