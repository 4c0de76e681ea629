/*
 * Loads settings for an msisdn from NewSettingsRepository and saves the response in preferences.
 * It reports Success with the data, or a bare Error.
 */
package settings2

import my.beeline.data.settings.NewSettingsRepository
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.preferences.Preferences

class SettingsFetcher(
    private val settingsApi: NewSettingsRepository,
    private val preferences: Preferences,
) {

    sealed interface SettingsFetchResult {
        data class Success(val settingsData: SettingsResponse) :
            SettingsFetchResult
        data object Error : SettingsFetchResult
    }

    suspend fun fetchSettings(msisdn: String): SettingsFetchResult {
        try {
            val result = settingsApi.getSettings(msisdn)
            preferences.settings = result
            return SettingsFetchResult.Success(result)
        } catch (e: Exception) {
            return SettingsFetchResult.Error
        }
    }
}
