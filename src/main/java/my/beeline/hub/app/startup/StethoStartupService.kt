/*
 * Initializes Stetho with default settings at startup, but only when DevChecker.isDev() returns
 * true; otherwise startup does nothing.
 */
package my.beeline.hub.app.startup

import android.app.Application
import com.facebook.stetho.Stetho
import my.beeline.hub.dev.DevChecker
import my.beeline.hub.startup.StartupService

class StethoStartupService(
    private val application: Application,
    private val devChecker: DevChecker
) : StartupService {

    override fun startup() {
        if (!devChecker.isDev()) return
        Stetho.initializeWithDefaults(application)
    }
}
