/*
 * Keeps one cookie-settings response as a JSON string in private shared preferences. save writes
 * it, and load and isEmpty read it back. clear takes part in logout cleanup and wipes the whole
 * preference file.
 */
package my.beeline.hub.ui.web.cookies

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.models.cookie.CookieConfigResponse

class CookieSettingsCache(application: Application, private val gson: Gson) : LogoutCleanable {
    private val preferences =
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun clear() {
        preferences.edit {
            clear()
        }
    }

    /**
     * Parses the stored JSON on every call, so it costs as much as a full load.
     */
    fun isEmpty(): Boolean {
        return load() == null
    }

    fun load(): CookieConfigResponse? {
        // Returns null when nothing was saved or after clear. A stored string that Gson cannot
        // parse makes fromJson throw instead.
        return preferences.getString(COOKIE_SETTINGS_KEY, null)?.let { json ->
            gson.fromJson(json, CookieConfigResponse::class.java)
        }
    }

    fun save(cookieSettings: CookieConfigResponse) {
        val serializedSettings = gson.toJson(cookieSettings)
        // edit applies asynchronously by default, but the in-memory value updates at once, so a
        // following load sees it.
        preferences.edit {
            putString(COOKIE_SETTINGS_KEY, serializedSettings)
        }
    }

    private companion object {
        private const val PREFERENCES_NAME = "cookie_settings_preferences"
        private const val COOKIE_SETTINGS_KEY = "cookie_settings"
    }
}
