/*
 * Initializes the app language at startup by passing the application's resources, the preferences
 * and the application to LocaleUtils.initLanguage.
 */
package my.beeline.hub.app.startup

import android.app.Application
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.startup.StartupService
import my.beeline.hub.utils.LocaleUtils

class LocaleStartupService(
    private val application: Application,
    private val preferences: Preferences
) : StartupService {
    override fun startup() {
        application.apply {
            // Inside apply, this is the Application, so it serves as the last argument.
            LocaleUtils.initLanguage(resources, preferences, this)
        }
    }
}
