package my.beeline.hub.ui.tariff

import my.beeline.hub.data.models.superpower.SuperPowerConnectedGroup
import my.beeline.hub.data.preferences.Preferences

/**
 * A value set here wins, and until then the group is read from the cached dashboard each time.
 */
class TariffAdditionalFreeContentHolder(private val preferences: Preferences) {

    // Falls back to the tariff stored with the cached dashboard while nothing was set.
    var data: SuperPowerConnectedGroup? = null
        get() = field ?: preferences.dashboard?.pricePlan?.product?.superPowerConnectedGroup

}
