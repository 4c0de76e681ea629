/*
 * Sealed navigation outcome: either proceed unchanged, or open the given list of screens.
 */
package app.navigation2

import navigation4.Screen

sealed interface NavigationAction {

    data object Continue : NavigationAction

    data class Navigate(val screens: List<Screen>) : NavigationAction
}
