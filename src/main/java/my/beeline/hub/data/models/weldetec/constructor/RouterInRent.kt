package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

/**
 * The router offered for rent in a stage, with its service code, link and price.
 */
@Serializable
data class RouterInRent(
    val soc: String?,
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val price: Price? = null
)
