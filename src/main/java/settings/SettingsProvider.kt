package settings

import navigation4.Screen

/**
 * Gives the settings screen that the dashboard's profile action opens.
 */
interface SettingsProvider {
    fun createScreen(): Screen
}
