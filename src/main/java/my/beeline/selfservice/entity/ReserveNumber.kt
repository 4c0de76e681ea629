/*
 * Pairs a deviceId with a number under the keys "deviceId" and "number".
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class ReserveNumber(
    @field:SerializedName("deviceId") val deviceId: String,
    @field:SerializedName("number") val number: String
)
