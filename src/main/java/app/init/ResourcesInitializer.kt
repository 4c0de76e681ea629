/*
 * A startup step that runs LocaleUtils language setup on the application's resources, using the
 * stored preferences, when start is called.
 */
package app.init

import android.app.Application
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.utils.LocaleUtils
import startup.Startable

class ResourcesInitializer(
    private val application: Application,
    private val preferences: Preferences
) : Startable {
    override fun start() {
        LocaleUtils.initLanguage(application.resources, preferences, application)
    }
}
