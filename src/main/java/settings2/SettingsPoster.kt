package settings2

import my.beeline.data.settings.NewSettingsRepository
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.settings.SettingsPostBody
import my.beeline.hub.data.preferences.Preferences
import kotlin.coroutines.cancellation.CancellationException

class SettingsPoster(
    private val settingsApi: NewSettingsRepository,
    private val preferences: Preferences,
) {

    sealed interface SettingsPostResult {
        data class Success(val settingsData: SettingsResponse) :
            SettingsPostResult
        data object Error : SettingsPostResult
    }

    /**
     * The isPatch flag is passed straight to the repository. Any Exception other than cancellation
     * from the request or from saving becomes Error, and the cause is not kept.
     */
    suspend fun postSettings(isPatch: Boolean, msisdn: String, settings: SettingsPostBody): SettingsPostResult {
        try {
            val result = settingsApi.postSettings(isPatch, msisdn, settings)
            // Preferences hold the server's response, not the body that was sent, so they match
            // what the server accepted.
            preferences.settings = result
            return SettingsPostResult.Success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return SettingsPostResult.Error
        }
    }
}
