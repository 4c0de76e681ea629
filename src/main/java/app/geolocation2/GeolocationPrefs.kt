/*
 * Stores one geolocation name in SharedPreferences under a fixed key and returns an empty string
 * when nothing is saved. edit {} applies the write asynchronously.
 */
package app.geolocation2

import android.content.SharedPreferences
import androidx.core.content.edit

class GeolocationPrefs(val preferences: SharedPreferences) : GeolocationStore {

    override fun getGeolocationName(): String {
        return preferences.getString(GEOLOCATION_NAME_KEY, "").orEmpty()
    }

    override fun setGeolocationName(name: String) {
        preferences.edit {
            putString(GEOLOCATION_NAME_KEY, name)
        }
    }

    companion object {
        private const val GEOLOCATION_NAME_KEY = "GEOLOCATION_NAME"
    }

}
