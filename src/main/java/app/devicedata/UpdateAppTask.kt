package app.devicedata

import android.app.Activity
import my.beeline.hub.updater.shared.InAppUpdateService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Runs the in-app update flow of the app's [InAppUpdateService] for [activity] and, once the
 * update has been downloaded, installs it.
 */
class UpdateAppTask(private val activity: Activity) : KoinComponent {

    suspend fun execute() {
        val result = get<InAppUpdateService>().update(activity)
        if (result is InAppUpdateService.Result.Success) {
            result.update.complete()
        }
    }
}
