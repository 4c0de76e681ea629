/*
 * Declares suspending operations to read an account's settings, change its email, and post updated
 * settings along with a notification flag.
 */
package my.beeline.data.settings

import my.beeline.hub.data.models.settings.SettingsPostBody

interface NewSettingsRepository {
    suspend fun getSettings(account: String): SettingsResponse
    suspend fun changeEmail(email: String, account: String)
    suspend fun postSettings(
        isNotificationEnabled: Boolean,
        account: String,
        body: SettingsPostBody,
    ): SettingsResponse
}
