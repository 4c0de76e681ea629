/*
 * Declares a provider whose single method returns the main Screen.
 */
package my.beeline.hub.feature.api

import my.beeline.hub.navigation.Screen

interface StubMainScreenProvider {
    fun getMainScreen(): Screen
}
