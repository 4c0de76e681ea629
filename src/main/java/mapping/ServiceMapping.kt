/*
 * Converts each catalogue service DTO into one Service, keeping the list's order and size. Texts
 * that may be absent become empty strings, while the category, label text, partner flag and
 * campaign fields pass through unchanged.
 */
package mapping

import app.services4.Service
import my.beeline.hub.showcase.models.services.ServiceDto

/**
 * Maps catalogue service DTOs to services; missing texts become empty strings.
 */
fun List<ServiceDto>.toServiceList(): List<Service> = map {
    // The image comes from alneviaIcon, not iconUrl, and isTopAction is true only when the DTO
    // flag is true, so null counts as false.
    Service(
        id = it.id.orEmpty(),
        title = it.title.orEmpty(),
        description = it.description.orEmpty(),
        iconUrl = it.iconUrl.orEmpty(),
        imageUrl = it.alneviaIcon.orEmpty(),
        link = it.deeplink.orEmpty(),
        linkType = it.deeplinkType.orEmpty(),
        analyticsEvent = it.event.orEmpty(),
        categoryId = it.categoryId,
        labelText = it.offerText,
        isTopAction = it.isTopAction == true,
        labelColor = it.offerColor.orEmpty(),
        isPartnerService = it.isPartnerService,
        campaignId = it.campaignId,
        flowExecutionId = it.flowExecutionId,
        activityId = it.activityId,
        responseActivityId = it.responseActivityId
    )
}
