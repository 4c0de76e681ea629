/*
 * Mutable holder pairing one BlsOffer with a Boolean change flag.
 */
package my.beeline.hub.data.models.dashboard

import my.beeline.hub.coredata.models.BlsOffer

class ConnectedServices(var offer: BlsOffer, var changeAllowed: Boolean)
