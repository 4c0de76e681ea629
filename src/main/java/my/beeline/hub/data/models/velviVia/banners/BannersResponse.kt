package my.beeline.hub.data.models.velviVia.banners

import com.google.gson.annotations.SerializedName

/**
 * Only title and description must be passed; every other field defaults to null. Fields under SerializedName
 * use the given key name, which may differ from the property name.
 */
data class BannersResponse(
    val title: String?,
    val description: String?,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val url: String? = null,
    @SerializedName("banner_event")
    val event: String? = null,
    @SerializedName("bannerId")
    val bannerId: String? = null,
    @SerializedName("campaignId")
    val campaignId: String? = null,
    @SerializedName("flowExecutionId")
    val flowExecutionId: String? = null,
    @SerializedName("activityId")
    val activityId: String? = null,
    @SerializedName("responseActivityId")
    val responseActivityId: String? = null,
)
