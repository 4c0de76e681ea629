/*
 * Implements the settings repository by delegating each call to SettingsApi. The two calls that
 * return a SettingsResponse are wrapped in withContext(Dispatchers.IO), so callers may invoke them
 * from the main dispatcher.
 */
package my.beeline.data.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.data.settings.data.EmailRequest
import my.beeline.hub.data.models.settings.SettingsPostBody

class NewSettingsRepositoryImpl(val api: SettingsApi) : NewSettingsRepository {

    override suspend fun getSettings(account: String): SettingsResponse {
        return withContext(Dispatchers.IO) {
            api.getSettings(account)
        }
    }

    override suspend fun changeEmail(email: String, account: String) {
        // Unlike the other two methods, this one runs in the caller's context. It wraps the
        // address in an EmailRequest body and passes account first, matching the API's parameter
        // order.
        api.changeEmail(account, EmailRequest(email))
    }

    override suspend fun postSettings(
        isNotificationEnabled: Boolean,
        account: String,
        body: SettingsPostBody,
    ): SettingsResponse {
        return withContext(Dispatchers.IO) {
            api.postSettings(isNotificationEnabled, account, body)
        }
    }
}
