/*
 * Fetches the cookie configuration from the server and saves it through CookieSettingsStorage for
 * WebCookieInjector to read later. A failed fetch leaves any previously saved copy in place.
 */
package cookies

import androidx.core.content.edit
import app.device3.DeviceIdProvider
import my.beeline.hub.data.models.cookie.CookieConfigResponse
import my.beeline.hub.data.preferences.Preferences
import app.network4.TelcoApiService
import app.money.Success

class CookieSettingsRepository(
    private val api: TelcoApiService,
    private val storage: CookieSettingsStorage,
    private val preferences: Preferences,
    private val deviceIdProvider: DeviceIdProvider,
) {

    sealed interface CookieSettingsResult {
        data object Error : CookieSettingsResult
        data class Success(val cookieSettings: CookieConfigResponse) : CookieSettingsResult
    }

    suspend fun fetchSettings(): CookieSettingsResult {
        // When the user is not authorised, the request is keyed by device id; otherwise the
        // account-level endpoint is used.
        val result = if (!preferences.isAuth) {
            api.getCookieSettingsForDevice(deviceIdProvider.getDeviceId())
        } else {
            api.getCookieSettings()
        }

        // Only app.money.Success counts as success; any other result maps to Error without writing
        // anything.
        return when (result) {
            is Success -> {
                // This local name shadows the constructor's Preferences; it is the storage's
                // SharedPreferences.
                val preferences = storage.preferences
                // The JSON is written with the storage's own Gson so that loadSettings can parse
                // it back with the same instance.
                val value: String = storage.gson.toJson(result.value)

                preferences.edit {
                        // This key must match the one loadSettings reads.
                        putString("cookie_settings", value)
                    }
                CookieSettingsResult.Success(result.value)
            }

            else -> CookieSettingsResult.Error
        }
    }
}
