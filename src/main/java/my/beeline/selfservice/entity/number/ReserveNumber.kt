/*
 * Gson model pairing a deviceId string with a number string.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class ReserveNumber(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("number") val number: String
)
