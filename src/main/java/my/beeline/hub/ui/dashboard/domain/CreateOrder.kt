/*
 * Pairs an OfferData service with a boolean checked flag.
 */
package my.beeline.hub.ui.dashboard.domain

import my.beeline.hub.coredata.models.OfferData

data class CreateOrder(
    val service: OfferData,
    val isChecked: Boolean
)
