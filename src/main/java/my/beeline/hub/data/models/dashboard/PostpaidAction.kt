/*
 * Groups an action's optional texts and availability flag with a non-null offer list and an
 * optional connected offer.
 */
package my.beeline.hub.data.models.dashboard

import my.beeline.hub.coredata.models.OfferData

data class PostpaidAction(
    val type: String?,
    val categoryType: String?,
    val name: String?,
    val description: String?,
    val interactionAvailable: Boolean?,
    val additionalDescription: String?,
    val offers: List<OfferData>,
    val connectedOffer: OfferData?
)
