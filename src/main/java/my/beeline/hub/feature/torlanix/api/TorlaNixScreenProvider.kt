/*
 * Declares a screen provider whose fromTariff flag is false when the caller omits it.
 */
package my.beeline.hub.feature.torlanix.api

import my.beeline.hub.navigation.Screen

interface TorlaNixScreenProvider {

    fun getScreen(fromTariff: Boolean = false): Screen
}
