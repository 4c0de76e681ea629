/*
 * Converts a ServicesResponse into Services, keeping the response order but dropping incomplete
 * entries.
 */
package my.beeline.hub.ui.showcase.feature.services.domain.model

import my.beeline.hub.showcase.models.services.ServicesResponse
import my.beeline.hub.utils.takeIfNotEmpty

object ServicesMapper {
  fun map(
    servicesResponse: ServicesResponse
  ): Services = Services(
    servicesResponse.services.mapNotNull { service ->
      Service(
        id = service.id?.takeIfNotEmpty() ?: return@mapNotNull null,
        title = service.title?.takeIfNotEmpty() ?: return@mapNotNull null,
        description = service.description.orEmpty(),
        imageUrl = service.iconUrl?.takeIfNotEmpty() ?: return@mapNotNull null,
        link = service.deeplink?.takeIfNotEmpty() ?: return@mapNotNull null,
        linkType = service.deeplinkType?.takeIfNotEmpty() ?: return@mapNotNull null,
        analyticsEvent = service.event?.takeIfNotEmpty() ?: return@mapNotNull null,
        categoryId = service.categoryId,
        labelText = service.offerText?.takeIfNotEmpty()
      )
    }
  )
}
