/*
 * One top action item parsed by Gson from showcase JSON; every field is nullable, and the JSON key
 * "imageUrl" is read into iconUrl.
 */
package my.beeline.hub.showcase.models.top_actions

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.AnalyticsData

data class TopActionDto(
    @SerializedName("analyticsData")
    val analyticsData: AnalyticsData?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageUrl")
    val iconUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("titleB")
    val titleB: String?,
    @SerializedName("url")
    val url: String?
)
