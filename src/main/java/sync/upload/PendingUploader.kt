package sync.upload

import app.analytics.event.EventDao
import app.analytics5.AnalyticsApi
import app.device3.TokenProvider
import device.AppInfo
import my.beeline.hub.data.preferences.Preferences
import payload.AnalyticsEvent

/**
 * Drains the pending event queue to the analytics API in batches.
 */
class PendingUploader(
    val queue: EventDao,
    val remoteSource: AnalyticsApi,
    val preferences: Preferences,
    val tokenProvider: TokenProvider,
) {
    sealed class UploadResult {
        data object Success : UploadResult()
        data object Failure : UploadResult()
    }

    /**
     * Loops until the queue is empty or a batch smaller than 100 is sent; any exception stops the
     * loop and reports Failure.
     */
    suspend fun sendPending(): UploadResult {
        while (true) {
            val events = queue.getPendingEvents()

            if (events.isEmpty()) return UploadResult.Success

            try {
                val deviceId = AppInfo.deviceId
                val jwt = tokenProvider.getToken()
                val phoneNumber = preferences.phoneNumber
                remoteSource.sendEvent(
                    event = AnalyticsEvent(
                        jwt = jwt,
                        deviceId = deviceId,
                        alias = phoneNumber,
                        events = events,
                    ),
                    phoneNumber = phoneNumber,
                    subAccount = preferences.subAccount,
                )
                // Events are deleted only after the send returns, so a failed send leaves them
                // queued for the next call.
                queue.delete(events)
            } catch (e: Exception) {
                return UploadResult.Failure
            }
            // A full batch means more events may still be pending.
            if (events.size != 100) {
                break
            }
        }
        return UploadResult.Success
    }
}
