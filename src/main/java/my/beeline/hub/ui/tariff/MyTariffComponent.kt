/*
 * Describes the state shown for the current tariff; every field is nullable and defaults to null,
 * so State() is empty.
 */
package my.beeline.hub.ui.tariff

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.superpower.SuperPower

interface MyTariffComponent {
    data class State(
        val tariff: OfferData? = null,
        val price: String? = null,
        val activeSuperPower: SuperPower? = null,
        val subscriptionDate: String? = null
    )
}
