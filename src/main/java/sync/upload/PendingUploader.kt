/*
 * Drains a local analytics event queue to the remote API in batches. It returns Success once the
 * queue is empty or a partial batch has been sent, and Failure on the first exception. Each batch
 * is sent with the device id, the phone number and a fresh UTC timestamp. A batch is removed from
 * the queue only after the send returns.
 */
package sync.upload

import app.device3.TokenProvider
import my.beeline.hub.analytics.beeline.api.AnalyticsApi
import my.beeline.hub.analytics.beeline.db.EventDao
import my.beeline.hub.analytics.beeline.models.AnalyticEvent
import my.beeline.hub.data.preferences.Preferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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

    suspend fun sendPending(): UploadResult {
        while (true) {
            val events = queue.getEventData()

            if (events.isEmpty()) return UploadResult.Success

            try {
                val deviceId = tokenProvider.getDeviceId()
                val phoneNumber = preferences.phoneNumber
                // Stamped in UTC in the same pattern as the queued events' own times.
                val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
                remoteSource.sendEvents(
                    event = AnalyticEvent(
                        id = deviceId,
                        time = time,
                        phoneNumber = phoneNumber,
                        events = events,
                    ),
                    account = phoneNumber,
                    subAccount = preferences.subAccount,
                )
                // Deleting only after sendEvents returns means a failed send leaves that batch
                // queued for a later call. Batches sent earlier in this loop stay deleted.
                queue.deleteEventEntity(events)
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
