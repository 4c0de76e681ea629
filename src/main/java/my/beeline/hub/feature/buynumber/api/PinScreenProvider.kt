/*
 * Declares a provider that exposes a PIN Screen as a read-only property.
 */
package my.beeline.hub.feature.buynumber.api

import my.beeline.hub.navigation.Screen

interface PinScreenProvider {

    val pinScreen: Screen
}
