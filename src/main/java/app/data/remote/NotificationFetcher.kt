/*
 * Calls the repository's roaming check for the phone number and sub-account stored in preferences,
 * and wraps the reply in a NotificationResult. A Success response yields Success with a new
 * B2BRoamingNotification, and any other response yields Error, so callers never receive the raw
 * response.
 */
package app.data.remote

import app.money.Success
import app.roaming.B2BRoamingRepository
import my.beeline.hub.data.preferences.Preferences
import roaming.B2BRoamingNotification
class NotificationFetcher(val api: B2BRoamingRepository, val preferences: Preferences) {
    sealed interface NotificationResult {
        data class Success(val notification: B2BRoamingNotification) : NotificationResult
        data object Error : NotificationResult
    }
    suspend fun fetchNotification(): NotificationResult {
        val resp = api.checkRoaming(
            preferences.phoneNumber,
            preferences.subAccount
        )
        if (resp is Success) {
            // Copies only the title, message and icon into the notification. Whatever is null in the
            // response stays null.
            return with (resp.value) {
                val notification = B2BRoamingNotification(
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
