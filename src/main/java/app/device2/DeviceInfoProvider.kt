package app.device2

/**
 * Names the device's maker and model.
 */
interface DeviceInfoProvider {

    fun getManufacturer(): String

    fun getModel(): String
}
