/*
 * One top action as Gson reads it: id, titles, image, target URL, event name and analytics data,
 * all nullable.
 */
package my.beeline.hub.showcase.models.topActions

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.AnalyticsData

data class TopActionResponse(
    @field:SerializedName("analyticsData") val analyticsData: AnalyticsData?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("imageUrl") val iconUrl: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("titleB") val titleB: String?,
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("eventName") val eventName: String?
)
