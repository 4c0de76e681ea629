package my.beeline.hub.data.models.velviVia.banners

import app.annotations2.b_2

/**
 * Only title and description must be passed; every other field defaults to null. Fields under b_2
 * use the given key name, which may differ from the property name.
 */
data class BannersResponse(
    val title: String?,
    val description: String?,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val url: String? = null,
    @b_2("banner_event")
    val event: String? = null,
    @b_2("bannerId")
    val bannerId: String? = null,
    @b_2("campaignId")
    val campaignId: String? = null,
    @b_2("flowExecutionId")
    val flowExecutionId: String? = null,
    @b_2("activityId")
    val activityId: String? = null,
    @b_2("responseActivityId")
    val responseActivityId: String? = null,
)
