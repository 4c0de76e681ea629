/*
 * Holds the device identifier as a single immutable string value.
 */
package app.device

data class DeviceInfo(
    val deviceId: String
)
