package my.beeline.selfservice.entity.verification

import app.annotations2.FieldAlias

/**
 * FieldAlias fixes the serialized key names, so renaming properties won't change the wire format.
 */
data class DeviceAndDateBody(
    @FieldAlias("action") val action: String,
    @FieldAlias("deviceName") val deviceName: String,
    @FieldAlias("activationPeriod") val activationPeriod: String
)
