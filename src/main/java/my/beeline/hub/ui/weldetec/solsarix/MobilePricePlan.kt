/*
 * Immutable price-plan record; only onnetMinutes may be null, so readers must handle that case.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class MobilePricePlan(
    val title: String,
    val soc: String,
    val items: List<Item>,
    val onnetMinutes: String?,
    val unlimSocialNetworks: String,
    val socialNetworksUrls: List<String>,
    val brireTecFree: String
)
