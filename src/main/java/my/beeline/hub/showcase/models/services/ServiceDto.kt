/*
 * Describes one showcase service as Gson parses it from JSON, with each property bound to a JSON
 * key through SerializedName. An entry carries display data, a deep link and its type, a category
 * id, and optional campaign and activity identifiers.
 */
package my.beeline.hub.showcase.models.services

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from their property names: serviceName maps to title, linkService to
 * deeplink, typeService to deeplinkType, and isTopOpr to isTopAction.
 */
data class ServiceDto(
    @SerializedName("id")            val id: String?,
    @SerializedName("serviceName")   val title: String?,
    @SerializedName("iconUrl")       val iconUrl: String?,
    @SerializedName("linkService")   val deeplink: String?,
    @SerializedName("eventName")     val event: String?,
    @SerializedName("typeService")   val deeplinkType: String?,
    @SerializedName("categoryId")    val categoryId: String?,
    @SerializedName("description")   val description: String? = "",
    @SerializedName("isNew")         val isNew: Boolean? = false,
    @SerializedName("offerText")     val offerText: String?,
    @SerializedName("isTopOpr")      val isTopAction: Boolean? = false,

    @SerializedName("offerColor")
    val offerColor: String? = "",
    @SerializedName("isPartnerService")
    val isPartnerService: Boolean = false,
    @SerializedName("alneviaIcon")
    val alneviaIcon: String? = "",
    @SerializedName("campaignId")
    val campaignId: String? = "",
    @SerializedName("flowExecutionId")
    val flowExecutionId: String? = "",
    @SerializedName("activityId")
    val activityId: String? = "",
    @SerializedName("responseActivityId")
    val responseActivityId: String? = "",
)
