package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Five required strings, each serialized under a JSON key identical to its property name, with
 * Moshi building the adapter from generateAdapter = true.
 */
@JsonClass(generateAdapter = true)
data class MessengerDeviceConfig(
    @Json(name = "deviceType") val deviceType: String,
    @Json(name = "deviceToken") val deviceToken: String,
    @Json(name = "deviceOsVersion") val deviceOsVersion: String,
    @Json(name = "voipDeviceToken") val voipDeviceToken: String,
    @Json(name = "deviceId") val deviceId: String,
)
