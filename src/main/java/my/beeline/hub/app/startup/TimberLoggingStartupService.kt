/*
 * Plants Timber's DebugTree at startup only when DevChecker.isDev() returns true; otherwise
 * nothing is planted here.
 */
package my.beeline.hub.app.startup

import my.beeline.hub.dev.DevChecker
import my.beeline.hub.startup.StartupService
import timber.log.Timber

class TimberLoggingStartupService(
    private val devChecker: DevChecker
) : StartupService {

    override fun startup() {
        if (!devChecker.isDev()) return
        Timber.plant(Timber.DebugTree())
    }
}
