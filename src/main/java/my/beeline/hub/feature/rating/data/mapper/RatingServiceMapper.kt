/*
 * Turns a service DTO into a RatingService by looking it up from its numeric serviceId; a null id
 * throws IllegalStateException.
 */
package my.beeline.hub.feature.rating.data.mapper

import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.feature.rating.data.models.RatingServiceDto

object RatingServiceMapper {
    fun map(response: RatingServiceDto) : RatingService {
        val id = response.serviceId ?: error("RatingService data mapping error, id must not be empty")
        return RatingService.getRatingByServiceId(id)
    }
}
