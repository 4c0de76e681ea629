package app.data.remote

import app.money.Success
import app.roaming.B2BRoamingRepository
import my.beeline.hub.data.preferences.Preferences
import app.dashboard.Notification2
/**
 * Loads the current user's single notification.
 */
class NotificationFetcher(val api: B2BRoamingRepository, val preferences: Preferences) {
    sealed interface NotificationResult {
        data class Success(val notification: Notification2) : NotificationResult
        data object Error : NotificationResult
    }
    suspend fun fetchNotification(): NotificationResult {
        val resp = api.checkRoaming(
            preferences.phoneNumber,
            preferences.subAccount
        )
        if (resp is Success) {
            // Copies only the title, message and icon into Notification2. Whatever is null in the
            // response stays null.
            return with (resp.value) {
                val notification = Notification2(
                    title = title,
                    message = message,
                    icon = icon
                )
                NotificationResult.Success(notification)
            }
        }
        return NotificationResult.Error
    }
}
