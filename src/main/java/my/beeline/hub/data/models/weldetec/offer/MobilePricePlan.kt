package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable

/**
 * The mobile price plan that comes with an add-SIM offer, as its details response sends it.
 */
@Serializable
data class MobilePricePlan(
    val title: String,
    val soc: String,
    val items: List<Item>,
    val onnetMinutes: String?,
    val unlimSocialNetworks: String,
    val socialNetworksUrls: List<String>,
    val brireTecFree: String
)
