package my.beeline.hub.data.models.velviVia.transport

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable, so a response missing any key still maps, and callers must handle null
 * for each.
 */
data class RateTransportResponse(
    @FieldAlias("status") val status: String?,
    @FieldAlias("amount") val amount: Double?,
    @FieldAlias("zoneCount") val zoneCount: Int?,
    @FieldAlias("city") val city: String?,
    @FieldAlias("company") val company: String?
)
