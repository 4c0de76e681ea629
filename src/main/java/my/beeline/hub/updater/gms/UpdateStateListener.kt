package my.beeline.hub.updater.gms

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import my.beeline.hub.updater.shared.InAppUpdateService

/**
 * Follows a started flexible update: once it is downloaded the caller gets an update to complete,
 * when it fails or is cancelled the caller gets Skip. Either way the listener unregisters itself.
 */
internal class UpdateStateListener(
    private val service: GmsInAppUpdateService,
    private val updateManager: AppUpdateManager,
    private val continuation: CancellableContinuation<InAppUpdateService.Result>,
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        val result = when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                service.sendSuccessAnalytics()
                InAppUpdateService.Result.Success(GmsInAppUpdate(updateManager))
            }
            InstallStatus.FAILED, InstallStatus.CANCELED -> InAppUpdateService.Result.Skip
            else -> return
        }
        updateManager.unregisterListener(this)
        if (continuation.isActive) continuation.resume(result)
    }
}
