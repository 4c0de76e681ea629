package my.beeline.hub.updater.gms

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Cancellation handler of the update coroutine: the manager drops the state listener.
 */
internal class UnregisterListenerOnCancel(
    private val updateManager: AppUpdateManager,
    private val listener: InstallStateUpdatedListener,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        updateManager.unregisterListener(listener)
    }
}
