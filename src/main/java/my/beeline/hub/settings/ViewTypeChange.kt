package my.beeline.hub.settings

import viewtype.ViewType

/**
 * A view type switch that NewSettingsFragment acts on; homeRegion names the region whose provider
 * the HOME view type uses.
 */
class ViewTypeChange(val viewType: ViewType, val homeRegion: HomeRegion)

class HomeRegion(val deviceIdtentityType: Enum<*>)
