/*
 * Holds the offers shown on the services screen as a list.
 */
package weldetec.services

import my.beeline.hub.coredata.models.OfferData

data class ServiceList(val items: List<OfferData>)
