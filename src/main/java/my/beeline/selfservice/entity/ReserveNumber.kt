package my.beeline.selfservice.entity

import app.annotations2.FieldAlias

/**
 * Pairs a device identifier with the number being reserved.
 */
data class ReserveNumber(
    @field:FieldAlias("deviceId") val deviceId: String,
    @field:FieldAlias("number") val number: String
)
