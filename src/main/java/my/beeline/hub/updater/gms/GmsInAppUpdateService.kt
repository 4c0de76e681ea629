/*
 * Runs a flexible Play Core in-app update check and suspends the caller until it settles. update
 * requests the update info. When a flexible update is available, it registers an
 * UpdateStateListener, links its removal to cancellation, reports a start event and launches the
 * flow, leaving the resume to that listener. When no update applies, or the info request fails, it
 * reports why and resumes with Skip. sendSuccessAnalytics is internal, and the listener is given
 * this service.
 */
package my.beeline.hub.updater.gms

import android.app.Activity
import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.updater.shared.InAppUpdateService

class GmsInAppUpdateService(
    private val application: Application,
    private val analyticsReporter: AnalyticsReporter,
) : InAppUpdateService {

    /**
     * A new manager is created on each call; here the continuation is resumed only with Skip, and
     * the update path relies on the listener to resume it.
     */
    override suspend fun update(activity: Activity): InAppUpdateService.Result = suspendCancellableCoroutine { continuation ->
        val updateManager = AppUpdateManagerFactory.create(application)

        val updateInfoTask = updateManager.appUpdateInfo

        updateInfoTask.addOnSuccessListener { updateInfo ->
            val isUpdateAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            // Both flags must hold; the skip event records each one, so available true with
            // allowed false stays distinguishable from no update.
            val isUpdateTypeAllowed = updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

            if (isUpdateAvailable && isUpdateTypeAllowed) {
                val updateStateListener = UpdateStateListener(this@GmsInAppUpdateService, updateManager, continuation)

                updateManager.registerListener(updateStateListener)

                // The handler gets the same manager and listener that were just registered, so a
                // cancelled coroutine is tied to that registration.
                continuation.invokeOnCancellation(UnregisterListenerOnCancel(updateManager, updateStateListener))

                sendStartAnalytics()

                updateManager.startUpdateFlow(updateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            } else {
                sendSkipAnalytics(isUpdateAvailable, isUpdateTypeAllowed)
                continuation.resume(InAppUpdateService.Result.Skip)
            }
        }
        // A failed info request is reported with its exception and still resolves the call as Skip
        // rather than throwing.
        updateInfoTask.addOnFailureListener { exception ->
            sendFailureAnalytics(exception)
            continuation.resume(InAppUpdateService.Result.Skip)
        }
    }

    private fun sendFailureAnalytics(exception: Exception) {
        analyticsReporter.reportEvent(Event("in_app_update_failure", mapOf("exception" to exception)))
    }

    private fun sendSkipAnalytics(isUpdateAvailable: Boolean, isUpdateAllowed: Boolean) {
        analyticsReporter.reportEvent(Event("in_app_update_skip", mapOf("is_update_available" to isUpdateAvailable, "is_update_allowed" to isUpdateAllowed)))
    }

    private fun sendStartAnalytics() {
        analyticsReporter.reportEvent(Event("in_app_update_start"))
    }

    /**
     * Internal rather than private, so code in this module that holds the service, such as
     * UpdateStateListener, can report success.
     */
    internal fun sendSuccessAnalytics() {
        analyticsReporter.reportEvent(Event("in_app_update_success"))
    }
}
