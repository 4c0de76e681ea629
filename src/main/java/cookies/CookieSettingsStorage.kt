/*
 * Keeps the last fetched cookie configuration as one JSON string in a private SharedPreferences
 * file. CookieSettingsRepository writes to it, WebCookieInjector reads it, and logout wipes it.
 */
package cookies

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.models.cookie.CookieConfigResponse

class CookieSettingsStorage(
    application: Application,
    val gson: Gson
) : LogoutCleanable {
    val preferences: SharedPreferences = application.getSharedPreferences(
        "cookie_settings_preferences",
        Context.MODE_PRIVATE
    )

    /**
     * Returns null when nothing has been saved yet.
     */
    fun loadSettings(): CookieConfigResponse? = preferences.getString("cookie_settings", null)
        ?.let { gson.fromJson(it, CookieConfigResponse::class.java) }

    /**
     * Removes every key in this file, so injection does nothing until the next successful fetch.
     */
    override fun clear() {
        preferences.edit {
            clear()
        }
    }
}
