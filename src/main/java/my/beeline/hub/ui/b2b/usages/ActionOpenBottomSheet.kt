/*
 * Carries the offer groups and category that the usages fragment needs to open its one-time
 * services bottom sheet.
 */
package my.beeline.hub.ui.b2b.usages

import my.beeline.hub.data.models.bls.OfferDataGroup

class ActionOpenBottomSheet(
    val services: List<OfferDataGroup>,
    val category: String
)
