package my.beeline.hub.showcase.models.specialOffers

import my.beeline.hub.coredata.models.showcase.response.AnalyticsData
import com.google.gson.annotations.SerializedName

/**
 * SerializedName keys match the property names. Only deliveryUrl has a default, so every other field
 * must be passed when constructing directly, even as null; campaignId, flowExecutionId and the
 * activity ids are carried as plain strings.
 */
data class OfferDto(
    @field:SerializedName(value = "analyticsData")
    val analyticsData: AnalyticsData?,
    @field:SerializedName(value = "imageUrl")
    val imageUrl: String?,
    @field:SerializedName(value = "url")
    val url: String?,
    @field:SerializedName(value = "version")
    val version: String?,
    @field:SerializedName(value = "description")
    val description: OfferDescriptionDto?,
    @field:SerializedName(value = "deliveryUrl")
    val deliveryUrl: String? = null,
    @field:SerializedName(value = "campaignId")
    val campaignId: String?,
    @field:SerializedName(value = "flowExecutionId")
    val flowExecutionId: String?,
    @field:SerializedName(value = "activityId")
    val activityId: String?,
    @field:SerializedName(value = "responseActivityId")
    val responseActivityId: String?,
    @field:SerializedName(value = "actionType")
    val actionType: String?
)
