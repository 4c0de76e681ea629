package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable
import my.beeline.hub.data.models.weldetec.constructor.Price

/**
 * A titled price block of an offer's details; the offer mappers read its title and its price's
 * value and unit.
 */
@Serializable
data class PackagePriceWithoutDiscount(
    val title: String,
    val price: Price
)
