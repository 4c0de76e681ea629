package my.beeline.hub.showcase.models.specialOffers

import my.beeline.hub.coredata.models.showcase.response.AnalyticsData
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * FieldAlias keys match the property names. Only deliveryUrl has a default, so every other field
 * must be passed when constructing directly, even as null; campaignId, flowExecutionId and the
 * activity ids are carried as plain strings.
 */
data class OfferDto(
    @field:FieldAlias(value = "analyticsData")
    val analyticsData: AnalyticsData?,
    @field:FieldAlias(value = "imageUrl")
    val imageUrl: String?,
    @field:FieldAlias(value = "url")
    val url: String?,
    @field:FieldAlias(value = "version")
    val version: String?,
    @field:FieldAlias(value = "description")
    val description: OfferDescriptionDto?,
    @field:FieldAlias(value = "deliveryUrl")
    val deliveryUrl: String? = null,
    @field:FieldAlias(value = "campaignId")
    val campaignId: String?,
    @field:FieldAlias(value = "flowExecutionId")
    val flowExecutionId: String?,
    @field:FieldAlias(value = "activityId")
    val activityId: String?,
    @field:FieldAlias(value = "responseActivityId")
    val responseActivityId: String?,
    @field:FieldAlias(value = "actionType")
    val actionType: String?
)
