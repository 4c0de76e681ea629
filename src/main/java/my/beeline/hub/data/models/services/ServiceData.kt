/*
 * Pairs a service type string with its OfferData; both are non-null and can be reassigned.
 */
package my.beeline.hub.data.models.services

import my.beeline.hub.coredata.models.OfferData

data class ServiceData(
    var serviceType: String,
    var serviceOffer: OfferData
)
