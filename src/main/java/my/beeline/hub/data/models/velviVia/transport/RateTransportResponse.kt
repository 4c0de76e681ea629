/*
 * Gson-mapped reply for a transport fare rate; every field is nullable, so a missing JSON key
 * leaves that value null.
 */
package my.beeline.hub.data.models.velviVia.transport

import com.google.gson.annotations.SerializedName

data class RateTransportResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("zoneCount") val zoneCount: Int?,
    @SerializedName("city") val city: String?,
    @SerializedName("company") val company: String?
)
