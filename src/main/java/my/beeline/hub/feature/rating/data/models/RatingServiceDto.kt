/*
 * Gson model of a rated service; RatingServiceMapper reads only serviceId and requires it.
 */
package my.beeline.hub.feature.rating.data.models

import com.google.gson.annotations.SerializedName

data class RatingServiceDto(
    @SerializedName("serviceId") val serviceId: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?
)
