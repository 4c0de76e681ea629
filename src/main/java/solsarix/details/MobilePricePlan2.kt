/*
 * Groups a price plan's title, soc, items and social-network details; only onnetMinutes may be
 * null.
 */
package solsarix.details

data class MobilePricePlan(
    val title: String,
    val soc: String,
    val items: ArrayList<SolsaRixItem>,
    val onnetMinutes: String?,
    val unlimSocialNetworks: String,
    val socialNetworksUrls: List<String>,
    val brireTecFree: String,
)
