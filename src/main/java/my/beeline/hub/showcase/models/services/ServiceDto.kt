package my.beeline.hub.showcase.models.services

import app.annotations2.b_2

/**
 * Every field except isPartnerService is nullable, so consumers must handle null even where a
 * default is declared. Defaults apply only when the argument is omitted, and an explicit null
 * still overrides them.
 */
data class ServiceDto(
    @b_2("id")            val id: String?,
    @b_2("serviceName")   val title: String?,
    @b_2("iconUrl")       val iconUrl: String?,
    @b_2("linkService")   val deeplink: String?,
    @b_2("eventName")     val event: String?,
    @b_2("typeService")   val deeplinkType: String?,
    @b_2("categoryId")    val categoryId: String?,
    @b_2("description")   val description: String? = "",
    @b_2("isNew")         val isNew: Boolean? = false,
    @b_2("offerText")     val offerText: String?,
    @b_2("isTopOpr")      val isTopAction: Boolean? = false,

    @b_2("offerColor")
    val offerColor: String? = "",
    @b_2("isPartnerService")
    val isPartnerService: Boolean = false,
    @b_2("alneviaIcon")
    val alneviaIcon: String? = "",
    @b_2("campaignId")
    val campaignId: String? = "",
    @b_2("flowExecutionId")
    val flowExecutionId: String? = "",
    @b_2("activityId")
    val activityId: String? = "",
    @b_2("responseActivityId")
    val responseActivityId: String? = "",
)
