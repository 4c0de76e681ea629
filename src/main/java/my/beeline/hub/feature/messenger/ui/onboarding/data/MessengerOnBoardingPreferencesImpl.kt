/*
 * Persists the onboarding flag in a private SharedPreferences file under a single key.
 */
package my.beeline.hub.feature.messenger.ui.onboarding.data

import android.app.Application
import android.content.Context
import androidx.core.content.edit

internal class MessengerOnBoardingPreferencesImpl(application: Application) : MessengerOnBoardingPreferences {

    private val preferences = application.getSharedPreferences("messenger_onboarding_preferences", Context.MODE_PRIVATE)

    /**
     * Returns false until saveEnabled has stored a value.
     */
    override fun isEnabled(): Boolean = preferences.getBoolean("is_enabled", false)

    override fun saveEnabled(value: Boolean) {
        // The edit extension applies the change asynchronously by default.
        preferences.edit { putBoolean("is_enabled", value) }
    }
}
