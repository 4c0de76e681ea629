package my.beeline.hub.ui.main.dashboard.roaming

import my.beeline.hub.navigation.RoamingScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.UsageScreen

/**
 * A tap on the dashboard's roaming card opens the roaming screen ([RoamingScreen], the roaming
 * activity with its offers).
 */
fun Router.showRoamingDetails() {
    navigateTo(RoamingScreen())
}

/**
 * A tap on the active roaming balance (the gigabytes left) opens the internet usages screen.
 */
fun Router.openGigaBalance() {
    navigateTo(UsageScreen("internet"))
}
