/*
 * Suspending update contract tied to an Activity, answering either Skip or Success carrying a
 * CompletableInAppUpdate.
 */
package my.beeline.hub.updater.shared

import android.app.Activity

interface InAppUpdateService {
    suspend fun update(activity: Activity): Result

    sealed interface Result {
        object Skip : Result
        data class Success(val update: CompletableInAppUpdate) : Result
    }
}
