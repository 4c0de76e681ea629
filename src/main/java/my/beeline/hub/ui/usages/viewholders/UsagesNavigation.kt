package my.beeline.hub.ui.usages.viewholders

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.navigation.Router

/**
 * A tap on a service of the usages list that is not connected opens the service's description
 * page ([PricePlanDetailsScreen]), where it can be connected.
 */
fun Router.openRemainingPackageServiceDescription(service: OfferData) {
    navigateTo(PricePlanDetailsScreen(service))
}

/**
 * A tap on a connected service that may be removed opens the same description page, which offers
 * the disconnection for a connected service.
 */
fun Router.openServiceDescriptionCancellation(service: OfferData) {
    navigateTo(PricePlanDetailsScreen(service))
}
