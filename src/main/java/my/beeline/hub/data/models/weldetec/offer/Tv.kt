package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable

/**
 * The TV offer to connect: the date string the details screen loaded, with the offer's code.
 */
@Serializable
data class Tv(
    val dateTimeStringForSuz: String?,
    val packageCode: String?
)
