package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Pairs a device identifier with the number being reserved.
 */
data class ReserveNumber(
    @field:FieldAlias("deviceId") val deviceId: String,
    @field:FieldAlias("number") val number: String
)
