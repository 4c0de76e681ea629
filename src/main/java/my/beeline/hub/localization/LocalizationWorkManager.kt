/*
 * Background job that copies localizations key by key: for each key from loadKeys it loads the
 * entries, saves any non-empty list and then marks that key saved, returning success once every
 * key has been visited.
 */
package my.beeline.hub.localization

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import localization.data.LocalizationRepository
class LocalizationWorkManager(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Resolved from Koin on first access, so the lookup happens inside doWork rather than when the
     * worker is constructed.
     */
    val repository: LocalizationRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    override suspend fun doWork(): Result {
        val keys = repository.loadKeys()
        keys.forEach { key ->
            val entities = repository.loadLocalizations(key)
            if (entities.isNotEmpty()) {
                // a key that fails to save is skipped, the rest are still processed
                try {
                    repository.saveLocalizations(key, entities)
                    // markSaved runs only after saveLocalizations returns, and its failure is
                    // ignored, so a saved key can stay unmarked.
                    try {
                        repository.markSaved(key)
                    } catch (exception: Exception) {
                    }
                } catch (exception: Exception) {
                }
            }
        }
        return Result.success()
    }
}
