/*
 * Declares a single click callback taking three required strings and one nullable id.
 */
package my.beeline.hub.ui.roaming

interface OffersCallback {
    fun onItemClick(
        offerId: String,
        name: String,
        catalog: String,
        blsSalesChannelId: String?
    )
}
