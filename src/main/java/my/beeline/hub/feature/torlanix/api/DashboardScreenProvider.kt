/*
 * Declares a provider that returns a Screen and takes no arguments.
 */
package my.beeline.hub.feature.torlanix.api

import my.beeline.hub.navigation.Screen

interface DashboardScreenProvider {

    fun getScreen(): Screen
}
