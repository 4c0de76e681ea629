package settings

import navigation4.Screen

/** Answers the screen of the settings link (`app.deeplink2.SettingsRoute`). */
interface SettingsConfig {
    fun getConfig(): Screen
}
