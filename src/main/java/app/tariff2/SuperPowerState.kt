/*
 * Top-level State, separate from the nested State types in TariffView and SuperPowerScreen.
 */
package app.tariff2

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.superpower.SuperPower

data class State(
    val isB2B: Boolean,
    val tariff: OfferData?,
    val price: String?,
    val activeSuperPower: SuperPower?,
    val subscriptionDate: String?
)
