package my.beeline.selfservice.entity.verification

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the serialized key names, so renaming properties won't change the wire format.
 */
data class DeviceAndDateBody(
    @SerializedName("action") val action: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("activationPeriod") val activationPeriod: String
)
