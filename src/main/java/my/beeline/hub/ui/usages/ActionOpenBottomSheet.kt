/*
 * Action carrying a service group list and a category id.
 */
package my.beeline.hub.ui.usages

import my.beeline.hub.data.models.bls.OfferDataGroup

class ActionOpenBottomSheet(val services: List<OfferDataGroup>, val category: String)
