/*
 * Fetches cookie settings from the API and, only on an ApiSuccess response, saves them to
 * CookieSettingsCache before returning them. Any other response yields Error and leaves the cached
 * settings untouched.
 */
package my.beeline.hub.ui.web.cookies

import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.cookie.CookieConfigResponse
import my.beeline.hub.network.API

class CookieSettingsCacheUpdater(private val api: API, private val cache: CookieSettingsCache) {
    sealed interface Result {
        data class Success(val cookieSettings: CookieConfigResponse) : Result
        data object Error : Result
    }

    suspend fun update(): Result {
        val response = api.getCookieSettings()
        if (response is ApiSuccess) {
            val data = response.data
            cache.save(data)
            return Result.Success(data)
        } else {
            return Result.Error
        }
    }
}
