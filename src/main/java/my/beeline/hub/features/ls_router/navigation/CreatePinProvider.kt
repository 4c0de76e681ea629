package my.beeline.hub.features.ls_router.navigation

import my.beeline.hub.navigation.Screen

/** Gives the LS flow the screen that creates a PIN once registration is done. */
interface CreatePinProvider {
    fun getPinScreen(): Screen
}
