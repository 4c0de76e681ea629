package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

/**
 * The TV box offered for rent, with its service code and price.
 */
@Serializable
data class StbInRent(
    val soc: String?,
    val title: String? = null,
    val price: Price? = null
)
