/*
 * Restarts the app by starting its launch activity in a new task, then ends the current process
 * with exit status 0.
 */
package my.beeline.hub.utils

import android.content.Context
import android.content.Intent

object PackageUtils {
    fun killApplication() {
        Runtime.getRuntime().exit(0)
    }

    fun restartDefaultActivity(context: Context) {
        return with(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            val mainIntent = Intent.makeRestartActivityTask(this?.component)
            context.startActivity(mainIntent)
            killApplication()
        }
    }
}
