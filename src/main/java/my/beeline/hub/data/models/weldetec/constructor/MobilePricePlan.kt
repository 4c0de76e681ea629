package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

/**
 * Only unlimSocialNetworks and brireTecFree have defaults, so every other field must be present in
 * the JSON, even as null.
 */
@Serializable
data class MobilePricePlan(
    val soc: String?,
    val title: String?,
    val items: List<Item>?,
    val onnetMinutes: String?,
    val unlimSocialNetworks: String? = "",
    val brireTecFree: String? = "",
    val socialNetworksUrls: List<String>?,
    val price: Price?,
    val smsFree: String?
)
