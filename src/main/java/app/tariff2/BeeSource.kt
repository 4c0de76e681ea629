package app.tariff2

import my.beeline.hub.data.models.superpower.SuperPowerConnectedGroup

/**
 * Holds the superpower group of the subscriber's tariff: `DashboardStateLoader` sets it from the
 * dashboard's price plan, `SuperpowersRoute` reads it as [source] to tell whether superpowers are on.
 */
class BeeSource {
    var superPowerConnectedGroup: SuperPowerConnectedGroup? = null

    val source: SuperPowerConnectedGroup?
        get() = superPowerConnectedGroup
}
