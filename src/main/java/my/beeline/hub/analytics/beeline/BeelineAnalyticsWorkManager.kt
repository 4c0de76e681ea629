/*
 * Runs as a WorkManager coroutine job that asks an injected PendingUploader to send pending
 * analytics data and maps its outcome to the work result.
 */
package my.beeline.hub.analytics.beeline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sync.upload.PendingUploader

/**
 * Worker that sends pending analytics events through [PendingUploader].
 */
class BeelineAnalyticsWorkManager(
    context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private val useCaseLazy = inject<PendingUploader>()

    override suspend fun doWork(): Result = when (useCaseLazy.value.sendPending()) {
        PendingUploader.UploadResult.Success -> Result.success()
        // Failure ends the work as failed rather than asking WorkManager to retry it.
        PendingUploader.UploadResult.Failure -> Result.failure()
    }
}
