/*
 * Mutable plan model of offer, dates, flags, state and id; product, nextSubscriptionDate, text and
 * action default to null, while the rest must be passed explicitly.
 */
package my.beeline.hub.data.models.offers

import java.util.Date

import my.beeline.hub.coredata.models.Action
import my.beeline.hub.coredata.models.BlsOffer

class PricePlan(var product: BlsOffer? = null,
                var nextSubscriptionDate: DateValue? = null,
                var connectionDate: Date?,
                var changeAllowed: Boolean?,
                var viewAllowed: Boolean?,
                var state: String?,
                var id: String?,
                var text: String? = null,
                var action: Action? = null)
