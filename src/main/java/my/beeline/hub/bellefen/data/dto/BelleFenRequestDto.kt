/*
 * Holds a JSON request body with a required account and five optional strings that default to
 * null, and each JSON name matches its property name.
 */
package my.beeline.hub.bellefen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BelleFenRequestDto(
    @Json(name = "account") val account: String,
    @Json(name = "campaignId") val campaignId: String? = null,
    @Json(name = "flowExecutionId") val flowExecutionId: String? = null,
    @Json(name = "activityId") val activityId: String? = null,
    @Json(name = "responseActivityId") val responseActivityId: String? = null,
    @Json(name = "channel") val channel: String? = null
)
