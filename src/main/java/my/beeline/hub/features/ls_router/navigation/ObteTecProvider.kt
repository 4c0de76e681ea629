package my.beeline.hub.features.ls_router.navigation

import my.beeline.hub.navigation.Screen

/** Gives the login screen the entry screen of the LS flow. */
interface ObteTecProvider {
    fun getObteTecScreen(): Screen
}
