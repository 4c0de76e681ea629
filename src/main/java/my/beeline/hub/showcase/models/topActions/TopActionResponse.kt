package my.beeline.hub.showcase.models.topActions

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.showcase.response.AnalyticsData

/**
 * The JSON key "imageUrl" is mapped to the Kotlin property iconUrl, so renaming either side breaks
 * mapping. All fields are nullable.
 */
data class TopActionResponse(
    @field:FieldAlias("analyticsData") val analyticsData: AnalyticsData?,
    @field:FieldAlias("id") val id: String?,
    @field:FieldAlias("imageUrl") val iconUrl: String?,
    @field:FieldAlias("title") val title: String?,
    @field:FieldAlias("titleB") val titleB: String?,
    @field:FieldAlias("url") val url: String?,
    @field:FieldAlias("eventName") val eventName: String?
)
