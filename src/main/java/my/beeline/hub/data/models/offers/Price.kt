/*
 * Mutable data holder for one offer price: display text, periods, included offers, and current and
 * old values that default to null.
 */
package my.beeline.hub.data.models.offers

import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.data.models.dashboard.Value2

data class Price(
    var type: String?,
    var name: String?,
    var text: String?,
    var hidden: Boolean?,
    var recurringChargePeriod: TextValue?,
    var validityPeriod: TextValue?,
    var includedServices: List<BlsOffer>?,
    var value: Value2? = null,
    var oldValue: Value2? = null
)
