package my.beeline.selfservice.entity.verification

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * FieldAlias fixes the serialized key names, so renaming properties won't change the wire format.
 */
data class DeviceAndDateBody(
    @FieldAlias("action") val action: String,
    @FieldAlias("deviceName") val deviceName: String,
    @FieldAlias("activationPeriod") val activationPeriod: String
)
