/*
 * Holds a transport fare quote, with status, amount, zone count, city and company read by Gson
 * from the matching JSON keys. All of these fields are nullable.
 */
package my.beeline.hub.data.models.beeline_pay.transport

import com.google.gson.annotations.SerializedName

data class RateTransportResponse(
    @field:SerializedName("status")
    val status: String?,
    @field:SerializedName("amount")
    val amount: Double?,
    @field:SerializedName("zoneCount")
    val zoneCount: Int?,
    @field:SerializedName("city")
    val city: String?,
    @field:SerializedName("company")
    val company: String?
)
