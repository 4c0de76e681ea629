/*
 * Wraps a Play Core AppUpdateManager so that finishing a downloaded update goes through the shared
 * CompletableInAppUpdate interface.
 */
package my.beeline.hub.updater.gms

import com.google.android.play.core.appupdate.AppUpdateManager
import my.beeline.hub.updater.shared.CompletableInAppUpdate

internal class GmsInAppUpdate(
    private val updater: AppUpdateManager
) : CompletableInAppUpdate {

    override fun complete() {
        updater.completeUpdate()
    }
}
