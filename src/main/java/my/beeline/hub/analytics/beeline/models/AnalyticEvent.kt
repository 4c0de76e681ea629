/*
 * Gson-mapped batch of events carrying an id, a time string and a nullable phone number sent as
 * ctn.
 */
package my.beeline.hub.analytics.beeline.models

import com.google.gson.annotations.SerializedName

data class AnalyticEvent(
    @SerializedName("id") val id: String,
    @SerializedName("time") val time: String,
    @SerializedName("ctn") val phoneNumber: String?,
    @SerializedName("events") val events: List<EventEntity>
)
