/*
 * Declares a provider whose single method returns the launch Screen.
 */
package my.beeline.hub.feature.api

import my.beeline.hub.navigation.Screen

interface StubLaunchScreenProvider {
    fun getLaunchScreen(): Screen
}
